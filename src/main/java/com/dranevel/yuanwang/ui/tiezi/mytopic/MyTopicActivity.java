/*
 * Hosts two pages, published posts and collected posts, under a tab bar. Tab titles come from the
 * tie_topic string array, and the pager gets a PublishFragment and a CollectFragment in that
 * order. Selecting a tab moves the pager to the same index, so the array's order has to match the
 * fragment order. initView sets up the toolbar first, then the tabs, then the pager.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.tiezi.mytopic.collect.CollectFragment;
import com.dranevel.yuanwang.ui.tiezi.mytopic.publish.PublishFragment;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity has no presenter; each page fragment makes its own requests.
 */
public class MyTopicActivity extends BaseActivity {
    @BindView(R.id.ctl_table)
    CommonTabLayout ctlTable;
    @BindView(R.id.vp_topic)
    NoSlidingViewPager vpTopic;
    /**
     * Written only by the tab listener and read right after to move the pager.
     */
    private int selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_topic;
    }

    @Override
    protected void initView() {
        // The toolbar title comes from the my_topic string.
        setupToolbarWithResId(R.string.my_topic, true, false, null);
        initTabs();
        initPager();
    }

    private void initTabs() {
        ArrayList<CustomTabEntity> entities = createTabEntities();
        ctlTable.setTabData(entities);
        // Links the tab bar to the pager in one direction only; the page listener below is empty,
        // so a page change does not update the selected tab.
        ctlTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                // Switches pages with scrolling animation.
                vpTopic.setCurrentItem(selectedTab, true);
            }
        });
    }

    private void initPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragment order fixes the page indices: 0 is PublishFragment and 1 is
        // CollectFragment.
        fragments.add(new PublishFragment());
        fragments.add(new CollectFragment());
        adapter.MainPagerAdapter adapter = new adapter.MainPagerAdapter(getSupportFragmentManager(), fragments);
        vpTopic.setAdapter(adapter);
        vpTopic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        vpTopic.setOffscreenPageLimit(2);
        // Opens on the first page without animation.
        vpTopic.setCurrentItem(0, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Supplies a title and two icon ids to the tab layout.
     */
    class TabEntity implements CustomTabEntity {
        public String title;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        public int selectedIcon;
        public int unSelectedIcon;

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
            return unSelectedIcon;
        }
    }


    private ArrayList<CustomTabEntity> createTabEntities() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] titles = Utils.getApp().getResources().getStringArray(R.array.tie_topic);
        for (int i = 0; i < titles.length; i++) {
            // Both icon ids are 0, so the tabs get only their titles.
            CustomTabEntity entity = new TabEntity(titles[i], 0, 0);
            tabEntities.add(entity);
        }
        return tabEntities;
    }
}
