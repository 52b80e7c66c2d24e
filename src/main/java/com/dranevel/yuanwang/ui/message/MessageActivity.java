/*
 * Shows the message centre as three fragment pages under a sliding tab bar and puts a dot on tabs
 * that have unread messages. initView builds the pages and tabs. initData then asks
 * MessagePresenter for unread counts with the session token, and the same request runs again
 * whenever a "refresh_message_tips" event arrives. The presenter answers through showTips, which
 * uses tabLayout, so initView must already have run.
 */
package com.dranevel.yuanwang.ui.message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.MsgNumBean;
import com.dranevel.yuanwang.ui.message.device.DeviceMsgFragment;
import com.dranevel.yuanwang.ui.message.personal.PersonalMsgFragment;
import com.dranevel.yuanwang.ui.message.system.SystemMsgFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.MainPagerAdapter;
import event.EventMessage;
import session.UserSession;

/**
 * 消息中心: system, personal and device messages in tabs; a dot marks a tab with unread messages.
 */
public class MessageActivity extends BaseActivity<MessagePresenter> {
    private SlidingTabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbar("消息中心", true, false, null);
        tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SystemMsgFragment());
        fragments.add(new PersonalMsgFragment());
        fragments.add(new DeviceMsgFragment());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of three keeps every page alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The title order must match the fragment order above: system, personal, device.
        tabLayout.setViewPager(viewPager, new String[]{"系统消息", "个人消息", "设备消息"});
    }

    @Override
    protected void initData() {
        presenter.loadTips(UserSession.getUserToken());
    }

    @Override
    public void onEvent(EventMessage event) {
        if ("refresh_message_tips".equals(event.type)) {
            presenter.loadTips(UserSession.getUserToken());
        }
    }

    public void showTips(MsgNumBean.ContentBean tips) {
        // Index i in counts is tab i, so the count order must follow the titles. For counts {3, 0,
        // 1}, tabs 0 and 2 get a dot and tab 1's mark is hidden.
        int[] counts = {tips.getXt(), tips.getRy(), tips.getSb()};
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                tabLayout.showDot(i);
            } else {
                tabLayout.hideMsg(i);
            }
        }
    }

    public SlidingTabLayout getTabLayout() {
        return tabLayout;
    }
}
