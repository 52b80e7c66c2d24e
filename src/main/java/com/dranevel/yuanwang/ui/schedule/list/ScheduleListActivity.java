/*
 * Lists staff with today's and tomorrow's schedules, and lets the user open a person's schedule
 * detail, allocate a device to them, or add staff. onRetry asks ScheduleListPresenter for the list
 * with the session token. The reply comes back into showScheduleList, which keeps the rows in
 * contentList and hands them to ScheduleListAdapter, and the click handlers index contentList by
 * row position. The list reloads on pull-to-refresh, on a refresh_schedule_list event, and when
 * either screen started for a result returns 1002.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.ScheduleListBean;
import com.dranevel.yuanwang.ui.device.allocate.DeviceAllocateActivity;
import com.dranevel.yuanwang.ui.device.personnel.PersonnelManagementActivity;
import com.dranevel.yuanwang.ui.schedule.detail.ScheduleDetailActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import event.EventMessage;
import adapter.BaseRecyclerAdapter;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ScheduleListActivity extends BaseActivity<ScheduleListPresenter> implements ScheduleListView, MultiRecycleView.OnMultiRecycleViewListener {


    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.lin_no_user)
    LinearLayout linNoUser;

    /**
     * This is the same list the adapter shows, so row positions from adapter callbacks index it
     * directly.
     */
    private ScheduleListAdapter adapter;
    /**
     * Holds the latest popup so its entry handlers can dismiss it; each More tap replaces it with
     * a new one.
     */
    private PopupWindow popupWindow;
    private List<ScheduleListBean.ContentBean> contentList;


    @Override
    protected ScheduleListPresenter createPresenter() {
        return new ScheduleListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_list;
    }

    @Override
    public void showScheduleList(ScheduleListBean contentBean) {
        // The refresh indicator stops on every reply, empty or not.
        mrv.stopRefresh();
        // Null content shows the empty-state layout and puts an empty list in its place, so the
        // adapter and later lookups get a list with no rows, not null.
        if (contentBean.getContent()==null){
            linNoUser.setVisibility(View.VISIBLE);
            contentList = new ArrayList<>();
        }else {
            linNoUser.setVisibility(View.GONE);
            contentList = contentBean.getContent();
        }

        adapter.setDataList(contentList);
    }

    @Override
    protected void onRetry() {
        // The token from UserSession is what the presenter receives as the user id.
        String userId = UserSession.getUserToken();
        presenter.loadScheduleList(userId);
    }

    @Override
    protected void initView() {
        setupToolbar("排班管理", true, false, null);
        // Registers this activity for mrv's refresh and load-more callbacks; only refresh leads to
        // a reload.
        mrv.setOnMutilRecyclerViewListener(this);
    }

    @Override
    protected void initData() {
        adapter = new ScheduleListAdapter();
        mrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position) {
                // Same name rule as the list row: nickname when StringUtils.isEmpty holds for realname,
                // otherwise realname.
                String realName = StringUtils.isEmpty(contentList.get(position).getRealname()) ? contentList.get(position).getNickname() : contentList.get(position).getRealname();
                String userId = contentList.get(position).getCust_id();
                // A person with is_bindmac 0 gets a toast and never reaches the detail screen.
                if (contentList.get(position).getIs_bindmac() == 0) {
                    ToastUtils.showShort("请先给该员工分配机器");
                    return;
                }
                Intent intent = new Intent(ScheduleListActivity.this, ScheduleDetailActivity.class);
                Bundle bundle = new Bundle();
                // The popup's schedule entry below sends the same two keys to
                // ScheduleDetailActivity.
                bundle.putString("real_name", realName);
                bundle.putString("user_id", userId);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        adapter.setOnItemActionListener(new ScheduleListAdapter.OnItemActionListener() {
            @Override
            public void onMoreClick(int position) {
                String custId = contentList.get(position).getCust_id();
                String nickname = contentList.get(position).getNickname();
                String photo = contentList.get(position).getPhoto();
                // A new popup is built on every tap, and its child views are looked up in the
                // item_popup_sch layout set in the PopupWindow constructor.
                popupWindow = new PopupWindow(context);

                TextView tvName = (TextView) popupWindow.findViewById(R.id.tv_name);
                LinearLayout linSet = (LinearLayout) popupWindow.findViewById(R.id.lin_set);
                LinearLayout linFen = (LinearLayout) popupWindow.findViewById(R.id.lin_fen);
                tvName.setText(nickname);
                // Same rule as the row click: the schedule entry is hidden for is_bindmac 0.
                // linFen's visibility is not changed here.
                if (contentList.get(position).getIs_bindmac() == 0) {
                    linSet.setVisibility(View.GONE);
                } else {
                    linSet.setVisibility(View.VISIBLE);
                }

                linSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent intent = new Intent(ScheduleListActivity.this, ScheduleDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // On this path real_name carries nickname, even when realname is set.
                        bundle.putString("real_name", nickname);
                        bundle.putString("user_id", custId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                linFen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent intent = new Intent(context, DeviceAllocateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", custId);
                        bundle.putString("nick_name", nickname);
                        bundle.putString("head_img", photo);
                        intent.putExtras(bundle);
                        // Request code 10003 ties the allocation screen's result to the reload
                        // check in onActivityResult.
                        startActivityForResult(intent, 10003);
                    }
                });

                popupWindow.showPopupWindow();
            }
        });

        // The first load runs only after the adapter and both listeners are in place.
        onRetry();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the personnel screen (1001) or the allocation screen (10003) returns
        // result code 1002. Any other result, such as the default from a back press, keeps the
        // current list.
        if ((requestCode == 1001 || requestCode == 10003) && resultCode == 1002) {
            onRetry();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the btn_add click through
        // ScheduleListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // Other screens can request a reload by posting this type.
        if (eventMessage != null && "refresh_schedule_list".equals(eventMessage.type)) {
            onRetry();
        }
    }

    /**
     * Nothing is paged, so a load-more request is ignored.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        onRetry();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, PersonnelManagementActivity.class);
        // Code 1001 lets onActivityResult reload the list when the personnel screen returns 1002.
        startActivityForResult(intent, 1001);
    }

    /**
     * Thin BasePopupWindow whose content is the item_popup_sch layout; the More handler finds
     * tv_name, lin_set and lin_fen inside it.
     */
    class PopupWindow extends BasePopupWindow {

        public PopupWindow(Context context) {
            super(context);
            setContentView(onCreateContentView());
        }

        public View onCreateContentView() {
            return createPopupById(R.layout.item_popup_sch);
        }
    }
}
