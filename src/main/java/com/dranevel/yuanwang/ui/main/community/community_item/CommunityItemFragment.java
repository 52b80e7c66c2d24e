/*
 * Lists one category's posts with pull-to-refresh and paging. lazyLoad reads plate_id from the
 * arguments and calls onRetry, which sends the token, plate, page number and page size to the
 * presenter. onRefresh and onLoadMore first set pageNum and the refreshing flag, and showItems
 * uses that flag to replace or append the list. Like taps go through toggleFavorite and come back
 * via updateFavoriteStatus for the same position. Call taps open the dialer with the post's phone,
 * and row taps open TieDetailActivity.
 */
package com.dranevel.yuanwang.ui.main.community.community_item;

import config.PageConfig;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.bean.ForumDataBean;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class CommunityItemFragment extends LazyLoadFragment<CommunityItemPresenter> implements CommunityItemView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    /**
     * pageNum starts at 1 and only onRefresh resets it; pageSize 10 is sent with every request.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;
    List<ForumDataBean.ContentBean> items = new ArrayList<>();
    private CommunityItemAdapter adapter;
    private String token;
    private String plateId;
    /**
     * True for the first load and for a refresh, false after onLoadMore. It decides whether
     * showItems replaces or appends, and which indicator stops.
     */
    private boolean refreshing = true;

    /**
     * Both values go into the arguments, but lazyLoad uses only plate_id to set plateId.
     */
    public  static CommunityItemFragment newInstance(String plateId, String title) {
        CommunityItemFragment fragment = new CommunityItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("plate_id",plateId);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setupMultiStateView(smsv);

        mrv.setOnMutilRecyclerViewListener(this);
        // Turning off change animations lets notifyItemChanged after a like swap the icon without
        // a cross-fade.
        SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) mrv.getRecyclerView().getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);

        adapter = new CommunityItemAdapter(getActivity());
        mrv.setAdapter(adapter);

        adapter.setOnItemActionListener(new CommunityItemAdapter.OnItemActionListener() {
            @Override
            public void onLike(int position) {
                // The token is read at tap time, so a login made after the list loaded still
                // counts; an empty token goes to login.
                String token = UserSession.getUserToken();
                if(StringUtils.isEmpty(token)){
                    startLogin();
                }else {
                    presenter.toggleFavorite(token, items.get(position).getId(), position);
                }
            }

            @Override
            public void onCall(int position) {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                if(UserSession.isLoggedIn()){
                    String phone = items.get(position).getPhone();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }else {
                    startActivity(new Intent(context, LoginRegisterActivity.class));
                }

            }
        });

        adapter.setOnItemClickListener((row, position) -> openTieDetail(row, position));
    }

    private void openTieDetail(int row, int position) {
        String discuss_id = items.get(position).getId();
        String account_id = items.get(position).getAccount_id();
        // The discussion id, plate id and account id must all be non-empty before the detail
        // screen opens; otherwise only a toast appears.
        if(!StringUtils.isEmpty(discuss_id) && !StringUtils.isEmpty(plateId) && !StringUtils.isEmpty(account_id))
        {
            Intent intent = new Intent(context, TieDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("discuss_id", discuss_id);
            bundle.putString("plate_id", plateId);
            bundle.putString("account_id", account_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else {
            ToastUtils.showShort("参数错误");
        }
    }

    @Override
    protected CommunityItemPresenter createPresenter() {
        return presenter = new CommunityItemPresenter(this);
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
    public void showItems(ForumDataBean data) {
        List<ForumDataBean.ContentBean> result = data.getContent();
        // A null content list is treated as an empty page.
        if (result == null) {
            result = new ArrayList<>();
        }
        if (refreshing) {
            mrv.setLoadMoreable(true);
            // On refresh, items becomes the response list itself, so later appends add to it.
            // Re-enabling load-more undoes a stop set by an earlier short page.
            items = result;
            if (result.size() > 0) {
                smsv.setViewState(10001);
            } else {
                smsv.setViewState(10003);
            }
            mrv.stopRefresh();
        } else {
            smsv.setViewState(10001);
            // Load-more keeps the existing rows and appends the new page at the end.
            items.addAll(result);
            mrv.stopLoadMore();
        }
        // a short page means there is nothing more to load
        if (result.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            // A page that exactly fills the limit leaves paging on, so the next request may return
            // zero rows and switch it off.
            mrv.setLoadMoreable(false);
        }
        adapter.setDataList(items);
    }

    @Override
    public void updateFavoriteStatus(int position, String status) {
        if("0".equals(status)){
            ToastUtils.showShort("取消收藏");
        }else if("1".equals(status)){
            ToastUtils.showShort("收藏成功");
        }
        // The server's status is written into click_status, so the adapter's "0"/"1" icon choice
        // picks it up when the row rebinds.
        items.get(position).setClick_status(status);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        refreshing = true;

        onRetry();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so after two load-mores the next request
        // asks for page 3.
        pageNum++;
        refreshing = false;

        onRetry();
    }
    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
        // Stops whichever indicator the current request started.
        if (refreshing) {
            mrv.stopRefresh();
        } else {
            mrv.stopLoadMore();
        }

        smsv.setViewState(9999);
    }

    @Override
    protected void onRetry() {
        // The token is re-read on every request, so the list reflects the current login.
        token = UserSession.getUserToken();
        presenter.loadPosts(token, plateId, pageNum, pageSize);
    }

    @Override
    public void lazyLoad() {

        String currPlateTitle = "";
        String currPlateId = "";
        if (getArguments().getString("title") != null) {
            currPlateTitle = getArguments().getString("title");
        }
        // plateId is set only when the argument exists; otherwise it keeps its previous value.
        if (getArguments().getString("plate_id") != null) {
            currPlateId = getArguments().getString("plate_id");
            plateId = currPlateId;
        }
        smsv.setViewState(10002);
        onRetry();
    }
}
