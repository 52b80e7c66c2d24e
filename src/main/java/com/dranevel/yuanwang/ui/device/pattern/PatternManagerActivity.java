/*
 * Shows cloud and local pattern lists as two pages driven by a tab strip, and offers a toolbar
 * action that opens the transmit screen. initView builds the tabs first, with titles from a string
 * array, and then the pager holding the cloud page at index 0 and the local page at index 1. Tab
 * selection is the only thing that moves the pager, because the page-change listener does nothing.
 * Choosing the transmit menu item starts TransmitManagerActivity with transmit_type 0, while the
 * cloud page starts the same screen with 1 after a successful transmit.
 */
package com.dranevel.yuanwang.ui.device.pattern;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.device.pattern.cloud.CloudPatternFragment;
import com.dranevel.yuanwang.ui.device.pattern.local.LocalPatternFragment;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

import adapter.MainPagerAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Implementing MenuItemListener lets the activity pass itself to setupToolbarWithResId, so toolbar
 * item clicks arrive in onMenuItemSelected.
 */
public class PatternManagerActivity extends BaseActivity implements BaseActivity.MenuItemListener {

    @BindView(R.id.ctlTable)
    CommonTabLayout ctlTable;
    @BindView(R.id.vpTopic)
    NoSlidingViewPager vpTopic;
    /**
     * Holds the last tab chosen and is written only by the tab listener. It starts at 0, which
     * matches the pager's first item.
     */
    private int currentTabPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter of its own; the cloud page creates its own
        // CloudPatternPresenter.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.device_module_selection, true, true,this);

        setupTabLayout();
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu must contain action_transmit, or onMenuItemSelected has nothing to act
        // on.
        getMenuInflater().inflate(R.menu.menu_trajectory_manage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setupViewPager() {
        // The order of insertion fixes each page's index. The tab title array must list its titles
        // in the same order, because a tab's position is passed unchanged to setCurrentItem.
        List fragments = new ArrayList<>();

        fragments.add(new CloudPatternFragment());
        fragments.add(new LocalPatternFragment());

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        vpTopic.setAdapter(adapter);
        vpTopic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        vpTopic.setOffscreenPageLimit(2);
        // The false argument shows the first page without a scroll animation.
        vpTopic.setCurrentItem(0, false);
    }

    private ArrayList<CustomTabEntity> buildTabEntities() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Titles are read through the application context, and the tab count equals the array
        // length.
        String[] titles = Utils.getApp().getResources().getStringArray(R.array.tabTitle_trajectory_manage);
        for (int i = 0; i < titles.length; i++) {
            // Passing 0 for both icons gives text-only tabs.
            tabEntities.add(new PatternManagerActivity.TabEntity(titles[i], 0, 0));
        }
        return tabEntities;
    }

    private void setupTabLayout() {
        ArrayList<CustomTabEntity> tabEntities = buildTabEntities();
        ctlTable.setTabData(tabEntities);
        ctlTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTabPosition = position;
                // The true argument makes the pager animate to the chosen page.
                vpTopic.setCurrentItem(currentTabPosition, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Adapts a title and two icon resource ids to CustomTabEntity, so CommonTabLayout can read
     * them through the getters.
     */
    class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Any other menu item is ignored. The value 0 for transmit_type marks a launch from this
        // screen, and the cloud page sends 1.
        if (item.getItemId() == R.id.action_transmit) {
            Intent mIntent = new Intent(PatternManagerActivity.this, TransmitManagerActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("transmit_type", 0);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }
    }
}
