/*
 * Lists warnings page by page and lets the user handle each one. initData wires the adapter's two
 * callbacks and calls onRetry, which asks WarnPresenter for page pageNo. The presenter answers
 * through showWarnList, showError or showInfo, and each of these stops whichever list spinner is
 * running. Tapping a row opens LiveMapActivity for that warning; tapping its to-do button starts a
 * check whose reply leads to the remark popup, either directly or after a confirm dialog. Saving
 * the remark returns through showWarnComplete, which patches the row remembered in
 * clickedPosition.
 */
package com.dranevel.yuanwang.ui.rentmanagement.warn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentWarnListBean;
import com.dranevel.yuanwang.bean.WarnCompleteBean;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.rentmanagement.map.LiveMapActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import config.PageConfig;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class WarnActivity extends BaseActivity<WarnPresenter> implements RentWarnView,
        MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    private WarnAdapter adapter;
    private String userId;
    /**
     * Starts at 1 and is reset to 1 on refresh. onLoadMore requests pageNo + 1, and pageNo
     * advances only when that page arrives in showWarnList.
     */
    private Integer pageNo = 1;
    private Integer pageSize = PageConfig.DEFAULT_PAGE_SIZE;
    /**
     * true means the pending reply replaces the list, and false means it is appended. It starts
     * true because the first load in initData acts as a refresh.
     */
    private boolean isRefreshing = true;
    /**
     * Set by the first refresh reply and grown by load-more replies. The click handlers and
     * showWarnComplete index into it, so it must match what the adapter shows.
     */
    private List<RentWarnListBean.Content> warnList;
    /**
     * Stored when a to-do button is tapped and read later by showWarnComplete. Another tap before
     * the save reply arrives moves the update to the newer row.
     */
    private int clickedPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_warn;
    }

    @Override
    protected WarnPresenter createPresenter() {
        return new WarnPresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbar("异常信息", true, false, null);
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
    }

    @Override
    protected void initData() {
        adapter = new WarnAdapter();
        mrv.setAdapter(adapter);
        // Opens the map for the tapped warning with enter_type 1. is_done is sent as a boolean
        // that is true only when the row's value equals 1.
        adapter.setOnItemClickListener((type, position) -> {
            Intent intent = new Intent(WarnActivity.this, LiveMapActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("enter_type",1);
            bundle.putString("warn_id", warnList.get(position).getWarn_id());
            bundle.putString("user_id", warnList.get(position).getHt_cust_id());
            bundle.putString("equ_codes", warnList.get(position).getEqu_code());
            bundle.putBoolean("is_done", warnList.get(position).getIs_done() == 1);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Only records the row and asks the server to check it. The reply decides whether a
        // confirm dialog or the remark popup appears.
        adapter.setTodoListener(position -> {
            clickedPosition = position;
            presenter.checkWarn(userId,
                    warnList.get(position).getWarn_id(),
                    warnList.get(position).getEqu_code());
        });
        onRetry();
    }

    @Override
    protected void onRetry() {
        // The user id is re-read from UserSession on every request, and the later check and save
        // calls reuse this value.
        userId = UserSession.getUserToken();
        presenter.loadWarnList(userId, pageNo, pageSize);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isRefreshing = true;
        onRetry();
    }

    @Override
    public void onLoadMore() {
        // The increment lasts only through the request call, so loadWarnList receives the next
        // page number. Restoring it right after means a failed load-more leaves pageNo on the last
        // page shown.
        pageNo++;
        isRefreshing = false;
        onRetry();
        pageNo--;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Only one spinner can be active here: a refresh if one is running, otherwise load-more.
        if (mrv.isRefreshing()) {
            mrv.setRefreshing(false);
        } else {
            mrv.stopLoadMore();
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (mrv.isRefreshing()) {
            mrv.setRefreshing(false);
        } else {
            mrv.stopLoadMore();
        }
    }

    @Override
    public void showWarnList(List<RentWarnListBean.Content> warnList) {
        // A null reply is treated as an empty page, so it shows the empty state on refresh and
        // turns off load-more.
        if (warnList == null) {
            warnList = new ArrayList<>();
        }
        if (isRefreshing) {
            mrv.stopRefresh();
            // Re-enables load-more on every refresh, because an earlier short page may have turned
            // it off.
            mrv.setLoadMoreable(true);
            this.warnList = warnList;
            if (warnList.size() > 0) {
                // content
                smsv.setViewState(10001);
            } else {
                // empty
                smsv.setViewState(10003);
            }

        } else {
            // The appended page is not checked for emptiness here; an empty page simply adds
            // nothing and then disables load-more below.
            mrv.stopLoadMore();
            pageNo++;
            this.warnList.addAll(warnList);
        }
        // A page shorter than PageConfig.DEFAULT_PAGE_SIZE is taken as the last one. With a size of 10, a
        // page of 7 turns load-more off. A full page of 10 leaves it on, so the next load-more may
        // return an empty page.
        if (warnList.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            mrv.setLoadMoreable(false);
        }
        adapter.setDataList(this.warnList);
    }

    BasePopupWindow popupWindow;
    QuickPopupBuilder popupBuilder;

    @Override
    public void showWarnDetail(String msg, final String warnId, final String equCode) {
        // Builds a centred confirm dialog that is 80% of the screen width. Cancel only closes it,
        // while confirm closes it and opens the remark popup for the same warning.
        popupBuilder = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_confirm)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_exit_anim))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_enter_anim))
                        .withClick(R.id.tv_cancel, view -> {
                            popupWindow.dismiss();
                        })
                        .withClick(R.id.tv_confirm, view -> {
                            popupWindow.dismiss();
                            showSuccessTip(warnId, equCode);
                        }));
        // The click lambdas read the popupWindow field, so it has to be assigned from show()
        // before any button can be tapped.
        popupWindow = popupBuilder.show();
        ((TextView) popupWindow.findViewById(R.id.tv_cancel)).setText("取消");
        ((TextView) popupWindow.findViewById(R.id.tv_confirm)).setText("继续处理");
        ((TextView) popupWindow.findViewById(R.id.tv_confirm))
                .setTextColor(getResources().getColor(R.color.color_blue, null));
        ((TextView) popupWindow.findViewById(R.id.tv_message)).setText(msg);
    }

    @Override
    public void showSuccessTip(String warnId, String equCode) {
        // The popup has a fixed width and centred gravity, and a tap outside does not close it, so
        // only cancel or save can end it.
        PopupWindow popup = new PopupWindow(context);
        popup.setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        popup.setPopupGravity(Gravity.CENTER);
        popup.setOutSideDismiss(false);
        // Requests the soft keyboard for the remark field when the popup shows.
        popup.setAutoShowInputMethod(((EditText) popup.findViewById(R.id.et_message)), true);
        popup.findViewById(R.id.tv_remark_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(popup.findViewById(R.id.et_message));
                popup.dismiss();
            }
        });
        popup.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(popup.findViewById(R.id.et_message));
                popup.dismiss();
                // The remark text is read after dismiss, and it is sent even if it is empty.
                String message = ((EditText) popup.findViewById(R.id.et_message)).getText().toString();
                presenter.saveWarnResult(userId, warnId, equCode, message);

            }
        });
        popup.showPopupWindow();
    }

    /**
     * Popup whose content is the popup_warn_detail layout, which holds the remark field and the
     * cancel and save buttons used above.
     */
    class PopupWindow extends BasePopupWindow {
        public PopupWindow(Context context) {
            super(context);
            setContentView(onCreateContentView());
        }

        public View onCreateContentView() {
            return createPopupById(R.layout.popup_warn_detail);
        }
    }

    @Override
    public void showWarnComplete(WarnCompleteBean.ContentBean data) {
        ToastUtils.showShort("处理成功");
        // Copies the handler, done flag, time and remark from the save reply into the row at
        // clickedPosition, then redraws only that row.
        warnList.get(clickedPosition).setDone_user(data.getDone_user());
        warnList.get(clickedPosition).setIs_done(data.getIs_done());
        warnList.get(clickedPosition).setDone_time(data.getDone_time());
        warnList.get(clickedPosition).setDone_remark(data.getDone_remark());
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void finish() {
        super.finish();
        // When this screen is the last one in its task, MainActivity is started, so leaving does
        // not close the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
