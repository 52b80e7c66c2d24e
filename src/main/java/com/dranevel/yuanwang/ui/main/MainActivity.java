/*
 * Builds the main tab bar from a string array and ties each tab to a fragment page, switching
 * pages without animation when a tab is chosen. At start it launches the init and notification
 * services and, on a fresh launch, the first-run screens. The chat tab's badge shows the
 * instant-messaging unread total. It is refreshed on every resume and whenever the subscriber
 * receives a refresh_message_nums event on the main thread.
 */
package com.dranevel.yuanwang.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.app.InitializeService;
import com.dranevel.yuanwang.app.NotificationService;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.chat.ChatFragment;
import com.dranevel.yuanwang.ui.main.community.CommunityFragment;
import com.dranevel.yuanwang.ui.main.home.HomeFragment;
import com.dranevel.yuanwang.ui.main.me.MeFragment;
import com.dranevel.yuanwang.ui.normal.AgreePrivacyAty;
import com.dranevel.yuanwang.ui.normal.ChooseLanguageAty;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import adapter.MainPagerAdapter;
import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher screen: Home, Community, Chat and Me pages in a pager the user cannot swipe, driven by
 * the tab bar. On first run the language and privacy screens are opened on top of it.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.ctl_main)
    CommonTabLayout ctlMain;
    @BindView(R.id.vp_main)
    NoSlidingViewPager vpMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initView() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The number of tabs comes from the string array and has to match the four fragments
        // below, because a tab's position is used directly as the page index.
        for (String title : getResources().getStringArray(R.array.main_tab_titles)) {
            tabEntities.add(new TabEntity(title));
        }
        ctlMain.setTabData(tabEntities);
        ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false skips the scroll animation between pages.
                vpMain.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new ChatFragment());
        fragments.add(new MeFragment());
        vpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps all four pages alive off screen, so switching tabs does not destroy a page's view.
        vpMain.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initData() {
        // Both services start on every creation of this activity, recreations included, unlike the
        // first-run screens below.
        InitializeService.start(getApplicationContext());
        startService(new Intent(this, NotificationService.class));
        // The privacy screen is started first so that the language screen lies on top of it. Only on
        // a fresh start: a recreate (e.g. by the language switch) finds them open already.
        if (getSavedBundle() == null && !SPUtils.getInstance().getBoolean("is_agree_privacy", false)) {
            startActivity(new Intent(this, AgreePrivacyAty.class));
        }
        // The language flag defaults to true, so a missing key counts as a first run; the privacy
        // flag defaults to false for the same effect.
        if (getSavedBundle() == null && SPUtils.getInstance().getBoolean("is_first_choose_language", true)) {
            startActivity(new Intent(this, ChooseLanguageAty.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if ("refresh_message_nums".equals(event.type)) {
            showUnreadCount();
        }
    }

    private void showUnreadCount() {
        // The total across all conversations, as the messaging client reports it.
        int count = JMessageClient.getAllUnReadMsgCount();
        if (count > 0) {
            // Index 2 is the chat tab, the third entry in both the title array and the fragment
            // list.
            ctlMain.showMsg(2, count);
        } else {
            // A count of zero hides the badge rather than showing 0.
            ctlMain.hideMsg(2);
        }
    }

    /**
     * A title-only tab entry; both icon getters return 0.
     */
    static class TabEntity implements CustomTabEntity {
        private String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
