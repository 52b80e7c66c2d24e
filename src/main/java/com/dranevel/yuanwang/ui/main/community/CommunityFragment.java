/*
 * Shows forum categories as tabs over a swipeable pager, with one CommunityItemFragment per
 * category. On the first lazy load or a retry, the presenter fetches the categories.
 * showCategories then builds the title array and the fragment list in the same order, stores the
 * categories in UserSession, and connects the pager adapter to the tab strip. A failed request
 * arrives through showInfo as a toast plus state 9999. The post button sends users without a token
 * to login and everyone else to PublishTieActivity.
 */
package com.dranevel.yuanwang.ui.main.community;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.bean.ForumCateBean;
import com.dranevel.yuanwang.ui.main.community.community_item.CommunityItemFragment;
import com.dranevel.yuanwang.ui.tiezi.publish.PublishTieActivity;
import com.yc.gallerylib.gallery.GalleryViewPager;

import event.EventMessage;
import util.ClickGuard;
import session.UserSession;

import java.util.ArrayList;

import me.xdj.view.SimpleMultiStateView;

public class CommunityFragment extends LazyLoadFragment<CommunityPresenter> implements CommunityView {

    @BindView(R.id.stl_table)
    SlidingTabLayout stlTable;
    @BindView(R.id.vp_main)
    GalleryViewPager vpMain;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    @BindView(R.id.tv_post)
    TextView tvPost;
    /**
     * titles and fragments are filled together in showCategories and share indexes, because the
     * pager adapter reads both by position; the two must stay the same length.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only state 10002 is set here; the request itself starts from lazyLoad.
        setupMultiStateView(smsv);
        smsv.setViewState(10002);
    }

    @Override
    protected CommunityPresenter createPresenter() {
        return presenter = new CommunityPresenter(this);
    }

    @Override
    public void showCategories(ForumCateBean data) {
        smsv.setViewState(10001);
        // Both containers are sized from the category count, so 3 categories give titles[0..2] and
        // three fragments, with tab i showing category i.
        titles = new String[data.getContent().size()];
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            titles[i] = data.getContent().get(i).getTitle();
            fragments.add(CommunityItemFragment.newInstance(data.getContent().get(i).getId(), data.getContent().get(i).getTitle()));
        }

        // Other screens can read the category list from the session without fetching it again.
        UserSession.setForumCategories(data.getContent());

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vpMain.setAdapter(adapter);
        stlTable.setViewPager(vpMain);
        vpMain.setCurrentItem(0);
        // A limit of size minus one keeps every page's fragment once created; with 4 categories
        // the limit is 3, so switching tabs does not rebuild pages.
        vpMain.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
        smsv.setViewState(9999);
    }

    @Override
    protected void onRetry() {
        // onRetry and lazyLoad send the same request, so a retry rebuilds the tabs and fragments
        // from scratch.
        presenter.loadCategories();
    }

    @Override
    public void lazyLoad() {
        presenter.loadCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @OnClick({R.id.tv_post})
    public void onViewClicked(View view) {
        // Rapid repeated taps return here before any navigation happens.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_post:
                // StringUtils.isEmpty treats a null token the same as an empty one, so both count
                // as logged out.
                if (StringUtils.isEmpty(UserSession.getUserToken())) {
                    startLogin();
                } else {
                    startActivity(new Intent(context, PublishTieActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(EventMessage msg) {
        // Only the logout message type is handled, and it only writes a log line.
        if (msg != null && msg.type.equals("msg_logout_succ")) {
            LogUtils.i("退出登录刷新社区数据");
        }
    }
}
