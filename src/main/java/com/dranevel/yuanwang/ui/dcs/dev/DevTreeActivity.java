/*
 * Shows one device's boards as an expandable tree, loaded through DevTreePresenter and reloaded
 * whenever a child screen or an unbind reports a change. initData reads and checks the intent
 * extras, builds the NodeTreeAdapter and calls onRetry. onRetry snapshots the open groups and asks
 * the presenter for the detail, which comes back through showDetail. showDetail rebuilds every
 * group, restores expansion and posts delayed scroll messages to scrollHandler. The search, add,
 * scan-change, exchange and part-function screens are opened with request code 4097, and
 * onActivityResult stores their change extras before reloading. Unbinding goes through a
 * confirmation dialog and the presenter, then onUnbindSuccess reloads.
 */
package com.dranevel.yuanwang.ui.dcs.dev;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import options.GlideRequestOptions;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.DetailBean;
import com.dranevel.yuanwang.ui.dcs.add.ScanAddActivity;
import com.dranevel.yuanwang.ui.dcs.change.ScanChangeActivity;
import com.dranevel.yuanwang.ui.dcs.dev.adapter.NodeTreeAdapter;
import com.dranevel.yuanwang.ui.dcs.dev.expand.ExpandGroupItemEntity;
import com.dranevel.yuanwang.ui.dcs.exchange.ExchangeActivity;
import com.dranevel.yuanwang.ui.dcs.export.ExportSettingActivity;
import com.dranevel.yuanwang.ui.dcs.operatedata.OperateDataAty;
import com.dranevel.yuanwang.ui.dcs.partfuns.PartFunsActivity;
import com.dranevel.yuanwang.ui.dcs.searchfun.SearchFunActivity;
import com.dranevel.yuanwang.widget.pinnedheader.PinnedHeaderRecyclerView;

import decoration.TreeDividerDecoration;
import listener.PartOperationListener;
import permission.PermissionChecker;
import session.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情activity
 */
public class DevTreeActivity extends BaseActivity<DevTreePresenter> implements DevTreeView, PartOperationListener {


    @BindView(R.id.iv_mac_img)
    ImageView ivMacImg;
    @BindView(R.id.tv_card_code)
    TextView tvCardCode;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_export_setting)
    TextView tvExportSetting;
    @BindView(R.id.lin_mac_title)
    LinearLayout linMacTitle;
    @BindView(R.id.rel_center)
    RelativeLayout relCenter;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_add_center)
    TextView tvAddCenter;
    @BindView(R.id.recyclerview)
    PinnedHeaderRecyclerView recyclerview;
    /**
     * Kept so the pinned-header click handler can call scrollToPositionWithOffset on it.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_souxun)
    ImageView ivSouxun;
    private String userId;
    private String dataId;
    private String dataType;
    /**
     * Normalised to "" in initData, so the equals call in showDetail cannot throw when the extra
     * is missing.
     */
    private String dataNum; //卡座或者数控系统序列号 mac
    private NodeTreeAdapter nodeTreeAdapter;
    /**
     * The non-empty one of cardCode and equCode, preferring cardCode, is shown as the device
     * number and given to the adapter; export needs at least one of them.
     */
    private String cardCode; // 设备编号 mac
    private String equCode;  //设备编号 onmac

    /**
     * Both lists come from the latest detail response and are handed to SearchFunActivity; the
     * Serializable casts there need the runtime list types to be serializable.
     */
    private List<String> keyTags;  //版本信息关键词集合
    private List<String> xhaoTags;  //型号信息关键词集合

    /**
     * Holds the parent part number of the last group in the latest detail and is sent to
     * ScanAddActivity as part_number1.
     */
    private String firstPartNumber;

    private boolean dataChanged; //是否设备有变化

    /**
     * True until the first showDetail. While true, groups open by dataNum and the initial scroll
     * is scheduled; afterwards they open by changeData and the saved expandedPartNumbers.
     */
    private boolean firstLoad = true;  //是否首次加载

    /**
     * Parent part numbers of the groups that were open just before a reload; collectExpandedParts
     * replaces the list on every onRetry.
     */
    private List<String> expandedPartNumbers = new ArrayList<>();  //已经展开的节点
    /**
     * Set from a child screen's result and read by the next showDetail to open, mark and scroll to
     * the changed part; the values stay until another result overwrites them.
     */
    private String changeData;
    private String changeOperate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_tree;
    }

    /**
     * The presenter gets this activity as its view, so its callbacks land in showDetail,
     * onUnbindSuccess and onNetError.
     */
    @Override
    protected DevTreePresenter createPresenter() {
        return new DevTreePresenter(this);
    }

    @Override
    public void onNetError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Rebuilds the whole tree from a fresh response: fills the header, turns each slist group into
     * one expandable entity, hands the list to the adapter and schedules any scroll.
     */
    @Override
    public void showDetail(DetailBean.ContentBean content) {
        // Auth nodes must be stored before the hasPermission checks below, which read them.
        PermissionChecker.setAuthNodes(content.getAuthnodes());
        cardCode = content.getCardcode();
        equCode = content.getEqu_code();
        keyTags = content.getKeytags();
        xhaoTags = content.getXhaotags();

        tvTitleCenter.setText(content.getStol_title());
        // Falls back to equCode when cardCode is null or empty; e.g. cardCode "" and equCode "E1"
        // shows E1 after the label.
        tvCardCode.setText(String.format("设备编号：%s", StringUtils.isEmpty(cardCode) ? equCode : cardCode));
        tvCompanyName.setText(String.format("厂家：%s", content.getJxc_name()));
        Glide.with(this).load(content.getMac_img())
                .apply(GlideRequestOptions.placeholderOf(R.drawable.img_placeholder))
                .apply(GlideRequestOptions.errorOf(R.drawable.img_placeholder))
                .into(ivMacImg);

        // The add and export actions are shown only here, after the auth nodes are stored;
        // initView hides both until then.
        tvAddCenter.setVisibility(PermissionChecker.hasPermission(4) ? View.VISIBLE : View.GONE); //添加板子
        // For dataType "onmac" the add label also mentions screens, and the machine title row and
        // search icon are shown; any other type hides them.
        if ("onmac".equals(dataType)) {
            tvAddCenter.setText("添加板子/显示屏");
            linMacTitle.setVisibility(View.VISIBLE);
            ivSouxun.setVisibility(View.VISIBLE);
        } else {
            tvAddCenter.setText("添加板子");
            linMacTitle.setVisibility(View.GONE);
            ivSouxun.setVisibility(View.GONE);
        }
        tvExportSetting.setVisibility(PermissionChecker.hasPermission(7) ? View.VISIBLE : View.GONE); //导出配置


        // A new list on each response, so groups from an earlier response never linger.
        expandEntities = new ArrayList<>();
        ExpandGroupItemEntity<DetailBean.ContentBean.SlistBeanX.SlistBean, DetailBean.ContentBean.SlistBeanX.SlistBean> expandEntity;

        //1.遍历所有板卡分组，每组生成一个可展开的节点
        List<DetailBean.ContentBean.SlistBeanX> slists = content.getSlist();
        // Each group's item 0 becomes the parent row and the rest become children, so every inner
        // slist must hold at least one item; e.g. [A, B, C] gives parent A and children [B, C].
        for (int i = 0; i < slists.size(); i++) {
            expandEntity = new ExpandGroupItemEntity<>();
            // Groups start collapsed and open only through one of the matches below.
            expandEntity.setExpand(false);
            //2.将板卡标题放进节点的parent
            expandEntity.setParent(slists.get(i).getSlist().get(0));
            //child放板卡插槽，没有板卡则是空
            List<DetailBean.ContentBean.SlistBeanX.SlistBean> childSlist = slists.get(i).getSlist();
            List<DetailBean.ContentBean.SlistBeanX.SlistBean> childData = new ArrayList<>();

            //包含目标板卡的分组展开，其它折叠
            for (int j = 1; j < childSlist.size(); j++) {
                childData.add(childSlist.get(j));
                //首次加载按传入的编号展开，之后按返回的change_data展开
                if (firstLoad) {
                    // Opens the group when any child's part number equals the dataNum extra.
                    if (dataNum.equals(childSlist.get(j).getPart_number())) {
                        expandEntity.setExpand(true);
                    }
                } else {

                    // changeData is checked for emptiness first because it stays null until a
                    // child screen has returned change extras.
                    if (!StringUtils.isEmpty(changeData) && changeData.equals(childSlist.get(j).getPart_number())) {
                        expandEntity.setExpand(true);
                    }
                }
            }

            // After a reload, a group also opens when its item 0 part number is in the snapshot
            // collectExpandedParts took in onRetry. Matching is by part number, so a group whose
            // position changed still reopens.
            if (!firstLoad) {
                //数据刷新后恢复之前的展开状态
                for (int j = 0; j < expandedPartNumbers.size(); j++) {
                    //获取已经展开的节点列表，如果新刷出来的数据的列表与之对比，包含的话就是展开
                    if (expandedPartNumbers.indexOf(childSlist.get(0).getPart_number()) != -1) {
                        expandEntity.setExpand(true);
                        break;
                    }
                }

            }

            expandEntity.setChildList(childData);
            expandEntities.add(expandEntity);
            //3.保存最后一组的板卡编号，用于[添加板子]
            if (i == slists.size() - 1) {
                firstPartNumber = childSlist.get(0).getPart_number();
            }
        }

        nodeTreeAdapter.onKeywordChanged(StringUtils.isEmpty(cardCode) ? equCode : cardCode); //卡座/序列号

        //二扫一换后，返回定位、闪烁，新加板卡，新加板子定位
        if (!StringUtils.isEmpty(changeData) && !StringUtils.isEmpty(changeOperate)) {
            // The changed part and operation are given to the adapter before setData; message
            // -10024 then scrolls to the adapter's target position 500 ms later.
            nodeTreeAdapter.setPartNumbers(changeData, changeOperate);
            nodeTreeAdapter.setData(expandEntities);
            scrollHandler.sendEmptyMessageDelayed(-10024, 500);
        } else {
            nodeTreeAdapter.setData(expandEntities);
        }

        // First-load work runs once, because the flag is cleared here. Unless dataType is
        // "single", message -10021 scrolls to the adapter's target group 500 ms later.
        if (firstLoad) {
            firstLoad = false;
            if (!"single".equals(dataType)) {
                //滑动到指定板卡
                scrollHandler.sendEmptyMessageDelayed(-10021, 500);
            }
        }

    }

    /**
     * Reached through the listener registered on the adapter in initData; the unbind request is
     * sent only after the dialog is confirmed.
     */
    @Override
    public void onUnbindRequested(String partName, String partNumber) {
        showUnbindDialog(partName, partNumber);
    }

    /**
     * Opened for result with 4097 and the current data id and type; a result of 8194 replaces
     * dataId and dataType with the returned extras.
     */
    @Override
    public void openScanChange(String partNumber) {
        Intent intent = new Intent(this, ScanChangeActivity.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("data_type", dataType);
        intent.putExtra("old_part_number", partNumber);
        startActivityForResult(intent, 4097);
    }

    /**
     * operateType is forwarded unchanged as exchange_type; the result returns through
     * onActivityResult like the other 4097 screens.
     */
    @Override
    public void openExchange(String partNumber, String partName, String partXhao, int operateType) {
        Intent intent = new Intent(this, ExchangeActivity.class);
        intent.putExtra("part_number", partNumber);
        intent.putExtra("part_name", partName);
        intent.putExtra("part_xhao", partXhao);
        intent.putExtra("exchange_type", operateType);
        startActivityForResult(intent, 4097);
    }

    /**
     * Snapshots the open groups before reloading, since showDetail builds every group collapsed
     * and needs the snapshot to reopen them. The token is read afresh on each call, and partName
     * is sent as null.
     */
    @Override
    protected void onRetry() {
        collectExpandedParts();
        userId = UserSession.getUserToken();
        presenter.loadDetail(userId, dataId, dataType, null);
    }

    /**
     * Started without a result, so returning from this screen does not reload the tree.
     */
    @Override
    public void openOperateData(String partNumber) {
        Intent intent = new Intent(this, OperateDataAty.class);
        intent.putExtra("part_number", partNumber);
        startActivity(intent);
    }

    /**
     * The pinned-header click toggles that group, then pins the same position to the top with
     * offset 0.
     */
    @Override
    protected void initView() {
        tvExportSetting.setVisibility(View.GONE);
        tvAddCenter.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new TreeDividerDecoration());
        recyclerview.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int groupPosition) {
                nodeTreeAdapter.toggleExpand(groupPosition);
                layoutManager.scrollToPositionWithOffset(groupPosition, 0);
            }
        });
    }

    /**
     * A missing data_num becomes "", but a missing data_id or data_type closes the screen before
     * any request is sent. The adapter must be attached before onRetry, because the snapshot reads
     * its data.
     */
    @Override
    protected void initData() {
        dataId = getIntent().getStringExtra("data_id");
        dataType = getIntent().getStringExtra("data_type");
        dataNum = getIntent().getStringExtra("data_num");
        if (StringUtils.isEmpty(dataNum)) {
            dataNum = "";
        }

        if (StringUtils.isEmpty(dataId) || StringUtils.isEmpty(dataType)) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        nodeTreeAdapter = new NodeTreeAdapter(this, dataType, dataNum, true);
        nodeTreeAdapter.setActionListener(this);
        recyclerview.setAdapter(nodeTreeAdapter);
        onRetry();
    }

    /**
     * Only request 4097 is handled. 8194 also replaces dataId and dataType and puts the adapter
     * into locating mode; 8193 and 8195 take only the change extras. Every branch reads extras
     * from data and then reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097) {
            if (resultCode == 8194) {
                dataId = data.getStringExtra("data_id");
                dataType = data.getStringExtra("data_type");
                changeData = data.getStringExtra("change_data");
                changeOperate = data.getStringExtra("change_operate");
                dataChanged = true;
                nodeTreeAdapter.setLocating(true);
                onRetry();
            } else if (resultCode == 8193) {
                changeData = data.getStringExtra("change_data");
                changeOperate = data.getStringExtra("change_operate");
                onRetry();
            } else if (resultCode == 8195) {
                changeData = data.getStringExtra("change_data");
                changeOperate = data.getStringExtra("change_operate");
                onRetry();
            }
        }
    }

    @OnClick({R.id.tv_export_setting, R.id.tv_add_center, R.id.iv_finish, R.id.iv_souxun})
    public void onClick(View view) {
        Intent scanIntent;
        switch (view.getId()) {
            case R.id.iv_souxun:
                Intent souxunIntent = new Intent(this, SearchFunActivity.class);
                souxunIntent.putExtra("data_id", dataId);
                souxunIntent.putExtra("data_type", dataType);
                souxunIntent.putExtra("key_words", (Serializable) keyTags);
                souxunIntent.putExtra("xhao_words", (Serializable) xhaoTags);
                startActivityForResult(souxunIntent, 4097);
                break;
            case R.id.tv_add_center:
                scanIntent = new Intent(this, ScanAddActivity.class);
                scanIntent.putExtra("data_type", dataType);
                // firstPartNumber stays null until a detail with at least one group has been
                // shown.
                scanIntent.putExtra("part_number1", firstPartNumber);
                startActivityForResult(scanIntent, 4097);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_export_setting:
                // With both codes empty, the export stops here, before any storage permission is
                // requested.
                if (StringUtils.isEmpty(cardCode) && StringUtils.isEmpty(equCode)) {
                    ToastUtils.showShort("设备编号不存在，或还没显示屏，无法导出配置！");
                    return;
                }
                // A one-element array lets the anonymous callback assign the intent, because
                // captured locals must be effectively final.
                final Intent[] intent = new Intent[1];

                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@androidx.annotation.NonNull List<String> granted) {
                        intent[0] = new Intent(context, ExportSettingActivity.class);
                        intent[0].putExtra("card_code", cardCode);
                        intent[0].putExtra("equ_code", equCode);
                        startActivity(intent[0]);
                    }

                    @Override
                    public void onDenied(@androidx.annotation.NonNull List<String> deniedForever, @androidx.annotation.NonNull List<String> denied) {
                        // A non-empty deniedForever list selects the message that points the user
                        // to the app settings.
                        if (deniedForever.size() > 0) {
                            ToastUtils.showShort("权限获取失败！扫一扫功能需要相机权限，请在应用设置中开启");
                        } else {
                            ToastUtils.showShort("权限获取失败！");
                        }
                    }
                }).request();

                break;
        }
    }

    /**
     * Pending delayed scroll messages are dropped, so none of them touches the adapter or list
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (scrollHandler != null)
            scrollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void openPartFuns(String partNumber) {
        Intent intent = new Intent(this, PartFunsActivity.class);
        intent.putExtra("part_number", partNumber);
        startActivityForResult(intent, 4097);
    }

    /**
     * The response supplies the data id and type to use from now on; they replace the current ones
     * before the reload.
     */
    @Override
    public void onUnbindSuccess(AddUnBindBean.Content content) {
        ToastUtils.showShort("解绑成功！");
        dataId = content.getData_id();
        dataType = content.getData_type();
        onRetry();
    }


    /**
     * Sends the unbind with a fresh token and the current dataId and dataType; the result arrives
     * through onUnbindSuccess or the presenter's error callbacks.
     */
    private void unbindPart(String partNumber, DialogInterface dialog, int which) {

        userId = UserSession.getUserToken();
        presenter.unbindPart(userId, partNumber, dataId, dataType); //解绑板卡


    }

    /**
     * Leaves the list alone when position lies between the first visible item and the last one,
     * excluding the last; otherwise it scrolls two items beyond the target. E.g. with items 3 to
     * 10 visible, position 1 scrolls to 0 (clamped), 10 to 12 and 15 to 17.
     */
    private void smoothScrollToItem(RecyclerView recyclerView, int position) {
        // 获取当前可见的第一个和最后一个条目位置
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position >= firstVisibleItem && position < lastVisibleItem) {
            // 目标条目已经可见,不需要滚动
            return;
        }

        if (position < firstVisibleItem) {
            //在第一个可见项之前
            recyclerView.smoothScrollToPosition(Math.max(position - 2, 0));
        } else if (position <= lastVisibleItem) {
            //是最后一个可见项
            recyclerView.smoothScrollToPosition(position + 2);
        } else {
            //在最后一个可见项之后
            recyclerView.smoothScrollToPosition(position + 2);
        }
    }

    /**
     * Created along with the activity, so handleMessage runs on that thread. Each message turns an
     * adapter index into a scroll target: one less than the index, or the index itself when at
     * most one item follows it. E.g. with 20 items, index 5 gives 4 and index 19 gives 19; index 1
     * gives 0, so nothing scrolls.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -10021 uses the adapter's target group index and is posted after the first load;
            // -10024 uses its target position and is posted when change extras are present.
            if (msg.what == -10021) {
                // A zero or negative index means there is nothing to scroll to.
                if (nodeTreeAdapter.getTargetGroupIndex() <= 0) {
                    return;
                }

                int position = nodeTreeAdapter.getTargetGroupIndex() - 1;
                if (nodeTreeAdapter.getItemCount() - nodeTreeAdapter.getTargetGroupIndex() <= 1) {//如果最后一项展开的板卡跳转位置不合适，需要加一
                    position += 1;
                }
                if (position > 0) {
                    smoothScrollToItem(recyclerview, position);
                }
            } else if (msg.what == -10024) {
                if (nodeTreeAdapter.getTargetPosition() <= 0) {
                    return;
                }

                int position = nodeTreeAdapter.getTargetPosition() - 1;
                if (nodeTreeAdapter.getItemCount() - nodeTreeAdapter.getTargetPosition() <= 1) {
                    position += 1;
                }
                if (position > 0) {
                    smoothScrollToItem(recyclerview, position);
                }
            }
        }
    };

    /**
     * Rebuilt by showDetail on every response and passed to the adapter's setData.
     */
    private List<ExpandGroupItemEntity<DetailBean.ContentBean.SlistBeanX.SlistBean, DetailBean.ContentBean.SlistBeanX.SlistBean>> expandEntities;

    /**
     * The negative button does nothing beyond the dialog's own dismissal.
     */
    private static void onDialogCancel(DialogInterface dialog, int which) {
    }

    private void showUnbindDialog(String partName, String partNumber) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(String.format("是否要解绑:%s %s ？", partName, partNumber))
                .setNegativeButton("否", (dialog1, which) -> onDialogCancel(dialog1, which))
                .setPositiveButton("确认解绑", (dialog2, which) -> {
                    unbindPart(partNumber, dialog2, which);
                }).show();
        // The buttons exist only after show() has run, so the colouring must follow it; -1 and -2
        // are the positive and negative button ids.
        dialog.getButton(-1).setTextColor(getResources().getColor(R.color.medium_pink, null));  //设置确认按钮的颜色
        dialog.getButton(-2).setTextColor(getResources().getColor(R.color.text_gray, null));

    }

    /**
     * Builds a new list on each call, so groups closed since the last reload drop out. The key is
     * each group's parent part number, the same value showDetail compares with item 0 of every
     * group.
     */
    private void collectExpandedParts() {
        expandedPartNumbers = new ArrayList<>();
        if (nodeTreeAdapter.getData() != null) {
            for (int i = 0; i < nodeTreeAdapter.getData().size(); i++) {
                //获取已展开的板卡的partNumber
                if (nodeTreeAdapter.getData().get(i).isExpand()) {
                    expandedPartNumbers.add(nodeTreeAdapter.getData().get(i).getParent().getPart_number());
                }
            }
        }
    }

}
