/*
 * Shows the user's factories in a list and handles the actions on them: viewing members and
 * changing their roles, editing, deleting, leaving, and choosing the default factory. onRetry asks
 * the presenter for the list, and showFactoryList stores it in factoryList, which the row
 * callbacks index by position. Those callbacks store the chosen companyCode, and for delete and
 * leave also pendingAction, in fields that the confirmation dialogs read later. Presenter results
 * come back through view callbacks that reload the list and post EventBus messages. initView must
 * run before any row tap.
 */
package com.dranevel.yuanwang.ui.factory.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.bean.FactoryMemberBean;
import com.dranevel.yuanwang.ui.factory.edit.EditFactoryActivity;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;
import session.UserSession;
import util.ClickGuard;

public class FactoryManagerActivity extends BaseActivity<FactoryManagerPresenter> implements FactoryManagerView, MultiRecycleView.OnMultiRecycleViewListener {
    @BindView(R.id.mrv)
    MultiRecycleView multiRecyclerView;
    /**
     * Set from the "scan" intent extra in initData. Only the value 1 makes list loads pass "scan"
     * to the presenter.
     */
    private int scanType = -1;
    private FactoryInfoAdapter factoryAdapter;
    /**
     * The last list delivered by showFactoryList, with null replaced by an empty list. Positions
     * from the adapter index into it.
     */
    private List<FactoryInfoListBean.ContentBean> factoryList;
    /**
     * Members shown by the member popup, assigned by showFactoryMembers just before the popup is
     * built.
     */
    private List<FactoryMemberBean.ContentBean> memberList;
    private QuickPopup actionQuickPopup;
    private QuickPopup memberQuickPopup;
    private String token;
    /**
     * Overwritten by each row action and read later by the confirmation submit and the role-change
     * submit, so it always names the row acted on most recently.
     */
    private String companyCode;
    private String companyName;
    /**
     * Recreated on every showMemberPopup call.
     */
    PopupWindow memberPopup;
    // 1：删除工厂，2：退出工厂
    private int pendingAction = -1;
    /**
     * True when the factory whose members are shown is the default. onRoleChanged posts the
     * my-center refresh only in that case.
     */
    private boolean isDefault;
    /**
     * When this is non-empty, the member popup shows it as a notice instead of the list.
     */
    private String memberNotice;
    /**
     * Built once in initView and shown for both delete and leave. pendingAction decides what its
     * submit does.
     */
    private QuickPopupBuilder actionPopupBuilder;
    private QuickPopupBuilder memberPopupBuilder;
    /**
     * 工厂成员列表PopupWindow
     */
    class PopupWindow extends BasePopupWindow {
        /**
         * Sets the content view during construction, so findViewById works right after the popup
         * is created.
         */
        public PopupWindow(Context context) {
            super(context);
            setContentView(onCreateContentView());
        }

        public View onCreateContentView() {
            //通过布局id创建顶级view
            return createPopupById(R.layout.pop_member);
        }
    }

    private void showMemberPopup() {
        // A new popup is made on each call, so its title, notice and list always reflect the
        // current companyName, memberNotice and memberList.
        memberPopup = new PopupWindow(context);
        //初始化控件
        MyRecyclerView recyclerView = (MyRecyclerView) memberPopup.findViewById(R.id.mrv);
        TextView title = (TextView) memberPopup.findViewById(R.id.name);
        title.setText(companyName);
        // When a notice is present, the list is hidden and the empty-layout text shows the notice
        // with carriage returns removed.
        if (!StringUtils.isEmpty(memberNotice)) {
            recyclerView.setVisibility(View.GONE);
            memberPopup.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
            TextView noticeText = ((TextView) memberPopup.findViewById(R.id.empty_layout));
            noticeText.setText(memberNotice.replace("\r",""));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            memberPopup.findViewById(R.id.empty_layout).setVisibility(View.GONE);
        }
        if (recyclerView == null)
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Backed by memberList as it was set by showFactoryMembers just before this call.
        recyclerView.setAdapter(new BaseQuickAdapter<FactoryMemberBean.ContentBean, BaseViewHolder>(R.layout.item_factory_member, memberList) {
            @Override
            protected void convert(final BaseViewHolder holder, final FactoryMemberBean.ContentBean member) {
                holder.setText(R.id.nickname, String.format("%s", member.getNickname()));
                holder.setText(R.id.phone, String.format("联系电话：%s", member.getPhone()));
                Glide.with(FactoryManagerActivity.this.context).load(member.getPhoto()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.account)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)).into((ImageView) holder.getView(R.id.avatar));
                // Uses the same level-to-badge mapping as the factory rows: "5" is operator in
                // green, "2" is administrator in blue, "4" is super administrator in orange.
                if (member.getLevel().equals("5")) {
                    holder.setText(R.id.level, "操作工");
                    holder.setBackgroundResource(R.id.level, R.drawable.green_corner1);
                } else if (member.getLevel().equals("2")) {
                    holder.setText(R.id.level, "管理员");
                    holder.setBackgroundResource(R.id.level, R.drawable.blue_corner1);
                } else if (member.getLevel().equals("4")) {
                    holder.setText(R.id.level, "超级管理员");
                    holder.setBackgroundResource(R.id.level, R.drawable.orange_corner1);
                }
                // Tapping a member hides the list and opens a role-change dialog for that member.
                // Its submit sends the member's Cust_id together with the companyCode chosen in
                // onEnterFactory.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick())
                            return;
                        memberPopup.dismiss();
                        memberPopupBuilder = QuickPopupBuilder.with(FactoryManagerActivity.this.context).contentView(R.layout.layout_role_change)
                                .config(new QuickPopupConfig().gravity(Gravity.CENTER)
                                        .withClick(R.id.cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                memberQuickPopup.dismiss();
                                            }
                                        }, true)
                                        .withClick(R.id.submit, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Ignores rapid repeat taps so that one confirmation
                                                // sends only one role-change request.
                                                if (ClickGuard.isFastClick())
                                                    return;
                                                token = UserSession.getUserToken();
                                                presenter.changeMemberRole(token, companyCode, member.getCust_id());
                                                memberQuickPopup.dismiss();
                                            }
                                        }, false));
                        memberQuickPopup = memberPopupBuilder.show();
                        // These views are looked up after show, because memberQuickPopup exists
                        // only once the builder has shown it.
                        TextView roleName = (TextView) memberQuickPopup.findViewById(R.id.role_name);
                        TextView name = (TextView) memberQuickPopup.findViewById(R.id.nickname);
                        // Shows the member's current role: "2" in blue as administrator, "5" in
                        // green as operator. Other levels keep the layout's own text.
                        if (member.getLevel().equals("2")) {
                            roleName.setTextColor(getResources().getColor(R.color.blue, null));
                            roleName.setText("管理员");
                        } else if (member.getLevel().equals("5")) {
                            roleName.setTextColor(getResources().getColor(R.color.green, null));
                            roleName.setText("操作工");
                        }
                        name.setText(member.getNickname());
                    }
                });
            }
        });
        memberPopup.showPopupWindow();
    }

    /**
     * Stores the notice first, because showMemberPopup reads memberNotice to choose between
     * showing the notice and showing the list.
     */
    private void showMemberPopupWithNotice(String notice) {
        this.memberNotice = notice;
        showMemberPopup();
    }

    @Override
    public void onRoleChanged() {
        onRetry();
        if (isDefault) {
            EventMessage message = new EventMessage();
            message.type = "refresh_my_center";
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public void onInfoSubmitted(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getReturnInfo());
        onRetry();
        EventMessage message = new EventMessage();
        message.type = "refresh_my_center";
        EventBus.getDefault().post(message);
        message.type = "chat_login_succ";
        EventBus.getDefault().post(message);
        message.type = "refresh_home";
        EventBus.getDefault().post(message);
    }

    @Override
    public void onQuitted() {
        ToastUtils.showShort("设置成功");
        onRetry();
        EventMessage message = new EventMessage();
        message.type = "refresh_my_center";
        EventBus.getDefault().post(message);
    }

    @Override
    public void showFactoryMembers(FactoryMemberBean baseBean) {
        List<FactoryMemberBean.ContentBean> content = baseBean.getContent();
        if (content == null)
            content = new ArrayList<>();
        memberList = content;
        if (content.size() == 0) {
            showMemberPopupWithNotice(baseBean.getReturnInfo());
        } else {
            showMemberPopupWithNotice(null);
        }
    }

    @Override
    protected FactoryManagerPresenter createPresenter() {
        return new FactoryManagerPresenter(this);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (multiRecyclerView.isRefreshing()) {
            multiRecyclerView.setRefreshing(false);
        }
    }

    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        // For example, a scanType of 1 sends "scan", while the default -1 or any other value sends
        // null.
        presenter.loadFactoryList(token, scanType == 1 ? "scan" : null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_factory_manager;
    }

    @Override
    protected void initView() {
        setupToolbar("工厂管理", true, false, null);

        multiRecyclerView.setOnMutilRecyclerViewListener(this);
        multiRecyclerView.setRefreshEnable(false);
        multiRecyclerView.setLoadMoreable(false);
        factoryAdapter = new FactoryInfoAdapter();
        multiRecyclerView.setAdapter(factoryAdapter);
        factoryAdapter.setOnItemActionListener(new FactoryInfoAdapter.OnFactoryActionListener() {
            @Override
            public void onEnterFactory(int position) {
                // Keeps the chosen factory's code, name and default flag for the member popup
                // title, the later role change, and onRoleChanged.
                companyCode = factoryList.get(position).getCompany_code();
                companyName = factoryList.get(position).getCompany_name();
                isDefault = factoryList.get(position).getIs_default() == 1;
                token = UserSession.getUserToken();
                presenter.loadFactoryMembers(token, companyCode);
            }

            @Override
            public void onEditFactory(int position) {
                // Opens the edit screen with the factory's company code and Is_default value as
                // extras.
                Intent intent = new Intent(FactoryManagerActivity.this, EditFactoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("company_code", factoryList.get(position).getCompany_code());
                bundle.putInt("is_default", factoryList.get(position).getIs_default());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDeleteFactory(int position) {
                // pendingAction must be set before the dialog opens, because the shared submit
                // handler switches on it; 1 means delete.
                pendingAction = 1;
                actionQuickPopup = actionPopupBuilder.show();
                TextView cancel = (TextView) actionQuickPopup.findViewById(R.id.alert_cancel);
                cancel.setText("取消操作");
                TextView submit = (TextView) actionQuickPopup.findViewById(R.id.alert_submit);
                submit.setText("确认删除");
                submit.setTextColor(getResources().getColor(R.color.blue, null));
                TextView content = (TextView) actionQuickPopup.findViewById(R.id.alert_content);
                content.setText(String.format("是否删除 %s ？删除后数据不可恢复，请谨慎操作。", factoryList.get(position).getCompany_name()));
                // The code is saved for the submit handler, which runs only after the user
                // confirms.
                companyCode = factoryList.get(position).getCompany_code();
            }

            @Override
            public void onExitFactory(int position) {
                // 2 means leave the factory, handled by the same shared dialog.
                pendingAction = 2;
                actionQuickPopup = actionPopupBuilder.show();
                TextView cancel = (TextView) actionQuickPopup.findViewById(R.id.alert_cancel);
                cancel.setText("取消操作");
                TextView submit = (TextView) actionQuickPopup.findViewById(R.id.alert_submit);
                submit.setText("确认退出");
                submit.setTextColor(getResources().getColor(R.color.blue, null));
                TextView content = (TextView) actionQuickPopup.findViewById(R.id.alert_content);
                content.setText(String.format("是否退出 %s ？", factoryList.get(position).getCompany_name()));
                companyCode = factoryList.get(position).getCompany_code();
            }

            @Override
            public void onSetDefault(int position) {
                token = UserSession.getUserToken();
                companyCode = factoryList.get(position).getCompany_code();
                presenter.submitFactoryInfo(token, companyCode);
            }
        });

        //删除/退出确认弹窗
        actionPopupBuilder = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_action_alert)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .maxWidth(ScreenUtils.getScreenWidth()*8/10)
                        .minWidth(ScreenUtils.getScreenWidth()*8/10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_enter))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_exit))
                        .withClick(R.id.alert_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                actionQuickPopup.dismiss();
                            }
                        })
                        .withClick(R.id.alert_submit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Ignores rapid repeat taps so that one confirmation sends one
                                // request.
                                if (ClickGuard.isFastClick())
                                    return;
                                // Acts on the pendingAction set by the row callback that opened
                                // the dialog. The value -1 only closes the dialog.
                                switch (pendingAction) {
                                    case 1:
                                        token = UserSession.getUserToken();
                                        presenter.deleteFactoryInfo(token, companyCode);
                                        actionQuickPopup.dismiss();
                                        break;
                                    case 2:
                                        token = UserSession.getUserToken();
                                        presenter.quitFactory(token, companyCode);
                                        actionQuickPopup.dismiss();
                                        break;
                                    case -1:
                                        actionQuickPopup.dismiss();
                                }

                            }
                        }));
    }

    @Override
    protected void initData() {
        //获取扫描二维码标志
        scanType = getIntent().getIntExtra("scan", -1);
        // The list is loaded only after the scan flag is read, because onRetry depends on it.
        onRetry();
    }

    @Override
    public void showFactoryList(FactoryInfoListBean baseBean) {
        // The refresh and loading indicators are stopped first so that they clear even when the
        // screen then closes.
        multiRecyclerView.stopRefresh();
        hideLoading();
        List<FactoryInfoListBean.ContentBean> content = baseBean.getContent();
        if (content == null)
            content = new ArrayList<>();
        factoryList = content;
        factoryAdapter.setDataList(content);
        // With no factories left, stores "1" under the "level" preference and closes this screen.
        if (factoryList.size() == 0) {
            SPUtils.getInstance().put("level", "1");
            finish();
        }
    }

    @Override
    public void showSubmitResult(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getReturnInfo());
        onRetry();
        EventMessage message = new EventMessage();
        message.type = "refresh_my_center";
        EventBus.getDefault().post(message);
        message.type = "chat_login_succ";
        EventBus.getDefault().post(message);
        message.type = "refresh_home";
        EventBus.getDefault().post(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (memberPopup != null && memberPopup.isShowing()) {
            memberPopup.dismiss();
            memberPopup = null;
        }
        if (memberQuickPopup != null && memberQuickPopup.isShowing()) {
            memberQuickPopup.dismiss();
            memberQuickPopup = null;
            memberPopupBuilder = null;

        }
        if (actionQuickPopup != null && actionQuickPopup.isShowing()) {
            actionQuickPopup.dismiss();
            actionQuickPopup = null;
            actionPopupBuilder = null;
        }
        EventMessage message = new EventMessage();
        message.type = "refresh_home";
        EventBus.getDefault().post(message);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEvent(EventMessage message) {
        // Only "refresh_factory_list" reloads; other types are ignored.
        if (message != null && "refresh_factory_list".equals(message.type)) {
            onRetry();
        }
    }

    @Override
    public void onRefresh() {
        onRetry();
    }
}
