/*
 * Shows a two-level list of parts: each group row is a parent part, and when the group is expanded
 * its children follow as rows, all built from one row layout. The base class supplies mDataList
 * (the groups) and mIndexMap (per adapter position: group index, child index and child count).
 * onBindViewHolder reads both to fill a row, shows action buttons by permission, lists the part's
 * functions and wires clicks through dispatchAction to a PartOperationListener. Tapping a group
 * row, or calling toggleExpand, flips that group's expanded flag and redraws the whole list.
 * During binding the adapter also searches for a part to highlight and a part to locate, storing
 * the results that the two getters return.
 */
package com.dranevel.yuanwang.ui.dcs.dev.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.dcs.DetailBean;
import com.dranevel.yuanwang.popupwindow.PopPartExchangeView;
import com.dranevel.yuanwang.ui.dcs.dev.expand.ExpandGroupItemEntity;
import com.dranevel.yuanwang.ui.dcs.dev.expand.RecyclerExpandBaseAdapter;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.timelineview.TimeLineView;

import listener.PartOperationListener;
import permission.PermissionChecker;

import java.util.List;

import adapter.BaseViewHolder2;

/**
 * 树形列表适配器 各类增删改
 **/
public class NodeTreeAdapter extends RecyclerExpandBaseAdapter
    <DetailBean.ContentBean.SlistBeanX.SlistBean, DetailBean.ContentBean.SlistBeanX.SlistBean, RecyclerView
        .ViewHolder> {

    /**
     * Replacement number shown in tvNew on the row whose part number equals targetPartNumber.
     * setPartNumbers sets both numbers together.
     */
    private String newPartNumber;
    private String targetPartNumber;
    /**
     * While true, binding searches for targetPartNumber until targetPosition is no longer -1.
     */
    private boolean locating;
    /**
     * Part whose row gets highlight colors. It must be non-null whenever pendingHighlight is true,
     * because the highlight search calls equals on it.
     */
    private String highlightPartNumber;
    /**
     * While true, every bind rescans all groups for highlightPartNumber. It turns false at the
     * first match.
     */
    private boolean pendingHighlight;
    /**
     * Highlight colors are skipped when this equals "single".
     */
    private String selectMode;
    /**
     * Stays -1 until the highlight search finds a match.
     */
    private int targetGroupIndex = -1;
    /**
     * Stays -1 until the locate search finds targetPartNumber. setLocating resets it.
     */
    private int targetPosition = -1;
    private final Context context;

    /**
     * Receiver of part actions. While it is null, taps on the action buttons do nothing.
     */
    private PartOperationListener actionListener;

    /**
     * selectMode, highlightPartNumber and pendingHighlight only affect highlighting. Passing
     * pendingHighlight as true makes the next bind search for highlightPartNumber.
     */
    public NodeTreeAdapter(Context context, String selectMode, String highlightPartNumber, boolean pendingHighlight) {
        this.context = context;
        this.selectMode = selectMode;
        this.highlightPartNumber = highlightPartNumber;
        this.pendingHighlight = pendingHighlight;
    }

    /**
     * 换板 换件
     */
    private void onExchangeClick(DetailBean.ContentBean.SlistBeanX.SlistBean item, View view) {
        dispatchAction(0, view, item); // 0号动作 = 换件
    }

    /**
     * 删除
     */
    private void onDeleteClick(DetailBean.ContentBean.SlistBeanX.SlistBean item, View view) {
        dispatchAction(1, view, item); // 1号动作 = 删除
    }

    /**
     * 编辑
     */
    private void onEditClick(DetailBean.ContentBean.SlistBeanX.SlistBean item, View view) {
        dispatchAction(2, view, item); // 2号动作 = 编辑
    }

    /**
     * 查看详情
     */
    private void onDetailClick(DetailBean.ContentBean.SlistBeanX.SlistBean item, View view) {
        dispatchAction(3, view, item); // 3号动作 = 查看详情
    }

    /**
     * 统一控制 零件操作类型，便于管理
     * 0 = 换件
     * 1 = 删除
     * 2 = 编辑
     * 3 = 查看详情
     */
    private void dispatchAction(int actionType, View view, DetailBean.ContentBean.SlistBeanX.SlistBean item) {
        switch (actionType) {
            case 0: // 换件
                // Returning before the popup is built means a part with no listener shows no popup
                // at all.
                if (actionListener == null) return;

                // Parts whose getPart_xhao() equals "780" get a popup with two choices, which pass
                // 0 or 1 as the last openExchange argument. Every other part goes straight to
                // openExchange with 0.
                if ("780".equals(item.getPart_xhao())) {
                    PopPartExchangeView popPartExchangeView = new PopPartExchangeView(context);
                    popPartExchangeView.linkTo(view);

                    popPartExchangeView.setListener(new PopPartExchangeView.ExchangeListener() {
                        @Override
                        public void onFirstSelected() {
                            actionListener.openExchange(item.getPart_number(), item.getPart_name(), item.getPart_xhao(), 0);
                        }

                        @Override
                        public void onSecondSelected() {
                            actionListener.openExchange(item.getPart_number(), item.getPart_name(), item.getPart_xhao(), 1);
                        }
                    });
                    popPartExchangeView.showPopupWindow(view);
                } else {
                    actionListener.openExchange(item.getPart_number(), item.getPart_name(), item.getPart_xhao(), 0);
                }
                break;
            case 1: // 删除
                if (actionListener != null) {
                    actionListener.onUnbindRequested(item.getPart_name(), item.getPart_number());
                }
                break;
            case 2: // 编辑
                if (actionListener != null) {
                    actionListener.openPartFuns(item.getPart_number());
                }
                break;
            case 3: // 查看详情
                // Opening the detail requires permission 8 even when a listener is set. Without
                // that permission the tap is ignored.
                if (!PermissionChecker.hasPermission(8)) {
                    return;
                }

                if (actionListener != null) {
                    actionListener.openOperateData(item.getPart_number());
                }
                break;
        }
    }

    /**
     * Both getters return -1 until the matching search during binding finds its part.
     */
    public int getTargetGroupIndex() {
        return targetGroupIndex;
    }

    public int getTargetPosition() {
        return targetPosition;
    }

    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        super.onBindPinnedViewHolder(holder, groupPosition);
        ItemHolder itemHolder = (ItemHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // 根据position获取ExpandGroupItemEntity
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        DetailBean.ContentBean.SlistBeanX.SlistBean item;
        // View type 0 marks a group row, bound from the group's parent part. Any other type is a
        // child row, looked up by its child index within the group.
        if (getItemViewType(position) == 0) {
            item = mDataList.get(groupIndex).getParent();
            // The group entity is stored as the row tag so the click listener from
            // onCreateViewHolder can flip its expanded flag.
            itemHolder.itemView.setTag(mDataList.get(groupIndex));
            itemHolder.tvExChange.setTag(mDataList.get(groupIndex));
            itemHolder.tvDel.setTag(mDataList.get(groupIndex));
            itemHolder.tvEdit.setTag(mDataList.get(groupIndex));
            itemHolder.tlv.setVisibility(View.GONE);
            // The arrow is made INVISIBLE rather than GONE for childless groups, so its space in
            // the row is kept.
            if (mIndexMap.get(position).getChildCount() == 0) {
                itemHolder.ivOpenClose.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.ivOpenClose.setVisibility(View.VISIBLE);
            }
            itemHolder.ivOpenClose.setImageResource(mDataList.get(groupIndex).isExpand() ? R.mipmap.icon_arrow_down :
                R.mipmap.icon_arrow_right);

            itemHolder.tvName.getPaint().setFakeBoldText(true);
            //是否是父级 统计子级
            String name;
            // A group with children gets its child count as a prefix. For example, three children
            // and the name Pump give "(3)Pump".
            if (mDataList.get(groupIndex).getChildList().size() > 0) {
                name = "(";
                name = name + mDataList.get(groupIndex).getChildList().size();
                name = name + ")";
                name = name + item.getPart_name();
                itemHolder.tvName.setText(name);
            } else
                itemHolder.tvName.setText(item.getPart_name());
        } else {

            int childIndex = mIndexMap.get(position).getChildIndex();
            item = mDataList.get(groupIndex).getChildList().get(childIndex);

            itemHolder.ivOpenClose.setVisibility(View.INVISIBLE);
            itemHolder.tlv.setVisibility(View.VISIBLE);
            itemHolder.tlv.setTagView(itemHolder.tagview);
            // The timeline gets a one-based position out of the group's child count. For example,
            // child index 0 in a group of 4 gives 1 of 4.
            itemHolder.tlv.setNowPos(mIndexMap.get(position).getChildIndex() + 1);
            itemHolder.tlv.setTotalNum(mIndexMap.get(position).getChildCount());

            // Bold must be reset here because a recycled holder may last have shown a group row or
            // a highlighted row.
            itemHolder.tvName.getPaint().setFakeBoldText(false);
            itemHolder.tvName.setText(item.getPart_name());
        }
        itemHolder.tvCode.setText(item.getPart_number());
        // Default colors are set on every bind so that a recycled, formerly highlighted row loses
        // its highlight. The highlight check at the end of the method overrides them when needed.
        itemHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_send_text_done, null));
        itemHolder.tvCode.setTextColor(context.getResources().getColor(R.color.text_gray, null));

        // Parts whose getPart_vkind() is 3 never show the scan-change and exchange buttons,
        // whatever the permissions. Other parts show each button according to its own permission.
        if (item.getPart_vkind() == 3) {
            itemHolder.tvChange.setVisibility(View.GONE);
            itemHolder.tvExChange.setVisibility(View.GONE);
        } else {
            itemHolder.tvChange.setVisibility(PermissionChecker.hasPermission(2)
                ? View.VISIBLE : View.GONE);
            itemHolder.tvExChange.setVisibility(PermissionChecker.hasPermission(5)
                ? View.VISIBLE : View.GONE);
        }

        itemHolder.tvDel.setVisibility(PermissionChecker.hasPermission(3) ? View.VISIBLE :
            View.GONE);

        itemHolder.tvEdit.setVisibility(PermissionChecker.hasPermission(6) ? View.VISIBLE :
            View.GONE);
        // Cleared first because a recycled holder still contains the function labels of the row it
        // showed before.
        itemHolder.linConfig.removeAllViews();
        // When getUnable_set() is "1", the whole attribute area is hidden. Otherwise it lists one
        // label per function, or a single placeholder label on a different background when the
        // function list is null or empty.
        if ("1".equals(item.getUnable_set())) {
            itemHolder.relShuxing.setVisibility(View.GONE);
        } else {
            itemHolder.relShuxing.setVisibility(View.VISIBLE);
            if (item.getFun_list() != null && item.getFun_list().size() > 0) {
                itemHolder.relShuxing.setBackgroundColor(Color.parseColor("#F8F8F8"));
                for (int i = 0; i < item.getFun_list().size(); i++) {
                    TextView textView = new TextView(context);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(item.getFun_list().get(i).getFun_name());
                    textView.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                    itemHolder.linConfig.addView(textView);
                }
            } else {
                itemHolder.relShuxing.setBackgroundColor(Color.parseColor("#FFFF9A"));
                TextView textView = new TextView(context);
                textView.setText("暂无配置");
                textView.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                itemHolder.linConfig.addView(textView);
            }
        }

        // Listeners are replaced on every bind so a recycled row acts on the item it now shows,
        // not on the earlier one.
        itemHolder.tvExChange.setOnClickListener(v -> onExchangeClick(item, v));
        itemHolder.tvDel.setOnClickListener(v -> onDeleteClick(item, v));
        itemHolder.tvEdit.setOnClickListener(v -> onEditClick(item, v));
        itemHolder.rtvDetail.setOnClickListener(v -> onDetailClick(item, v));
        itemHolder.tvChange.setOnClickListener(v -> {
            if (actionListener != null) actionListener.openScanChange(item.getPart_number());
        });

        // The new part number appears only on the row whose number equals targetPartNumber, and
        // only when StringUtils.isEmpty is false for both numbers.
        if (!StringUtils.isEmpty(targetPartNumber) && !StringUtils.isEmpty(newPartNumber)) {
            if (targetPartNumber.equals(item.getPart_number())) {
                itemHolder.tvNew.setVisibility(View.VISIBLE);
                itemHolder.tvNew.setText(newPartNumber);
            } else itemHolder.tvNew.setVisibility(View.GONE);
        } else {
            itemHolder.tvNew.setVisibility(View.GONE);
        }
        // Checks each group's parent, then that group's children, stopping at the first match. It
        // clears pendingHighlight so later binds skip the search; with no match, the search runs
        // again on the next bind.
        if (pendingHighlight) {
            boolean found = false;
            for (int i = 0; i < mDataList.size(); i++) {
                if (highlightPartNumber.equals(mDataList.get(i).getParent().getPart_number())) {
                    found = true;
                    targetGroupIndex = i;
                    pendingHighlight = false;
                    break;
                } else if (mDataList.get(i).getChildList() != null) {
                    for (int j = 0; j < mDataList
                        .get(i).getChildList().size(); j++)
                        if (highlightPartNumber.equals(mDataList
                            .get(i).getChildList().get(j).getPart_number())) {
                            found = true;
                            targetGroupIndex = i + j + 1;
                            pendingHighlight = false;
                            break;
                        }
                    if (found) break;
                }

            }
        }
        // Runs only while locating, and only until a position has been found. A match on a group's
        // parent stores that group's index i.
        if (locating && targetPosition == -1) {
            // disV counts the rows of the groups scanned so far: an expanded group adds its child
            // count plus one, and a collapsed group adds one. For example, an expanded group of 3
            // followed by a collapsed group gives 5.
            int disV = 0;
            if (!StringUtils.isEmpty(targetPartNumber)) {
                for (int i = 0; i < mDataList.size(); i++) {
                    Log.i("onBindViewHolder", "onBindViewHolder: " + targetPartNumber);
                    if (targetPartNumber.equals(mDataList.get(i).getParent().getPart_number())) {
                        targetPosition = i;
                        break;
                    } else {
                        if (mDataList.get(i).isExpand()) disV = disV + mDataList.get(i).getChildList().size() + 1;
                        else disV++;
                        if (mDataList.get(i).getChildList() != null) {
                            for (int j = 0; j < mDataList.get(i).getChildList().size(); j++)
                                if (targetPartNumber.equals(mDataList
                                    .get(i).getChildList().get(j).getPart_number())) {
                                    // Subtracts the child count that disV already added. For
                                    // example, disV 4 after an expanded group of 3 and j 1 gives 1
                                    // + 4 - 3 = 2.
                                    targetPosition = j + disV - mDataList.get(i).getChildList().size();
                                    break;
                                }
                        }
                    }
                }
            }
        }
        // Applied last so it overrides the default colors and bold set above. It is skipped in
        // "single" select mode and when no highlight number is set.
        if (highlightPartNumber != null && highlightPartNumber.equals(item.getPart_number()) &&
            !"single".equals(selectMode)) {
            itemHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_send_status_ing, null));
            itemHolder.tvCode.setTextColor(context.getResources().getColor(R.color.highlight_code, null));
            itemHolder.tvName.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // Pinned holders come from the base class and are cast here, so the base class must create
        // ItemHolder instances.
        return (ItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, but only group rows (type 0) get a click
        // listener. The listener reads the group entity that binding stored as the tag, flips its
        // expanded flag and refreshes every row.
        if (viewType == 0) {
            ItemHolder h = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node_tree,
                parent, false));
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpandGroupItemEntity
                        tag =
                        (ExpandGroupItemEntity) v.getTag();
                    tag.setExpand(!tag.isExpand());
                    notifyDataSetChanged();
                }
            });
            return h;
        } else
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node_tree, parent, false));
    }

    /**
     * The numbers are only read during binding, so the list must be refreshed for the tvNew labels
     * to change.
     */
    public void setPartNumbers(String target, String newPart) {
        this.targetPartNumber = target;
        this.newPartNumber = newPart;
    }

    /**
     * 替换行动点击回调的接口
     */
    public void setActionListener(PartOperationListener listener) {
        this.actionListener = listener;
    }

    /**
     * Resetting targetPosition to -1 lets the next bind run the locate search again.
     */
    public void setLocating(boolean locating) {
        this.locating = locating;
        this.targetPosition = -1;
    }

    /**
     * 展开或收起该位置所在的分组
     */
    public void toggleExpand(int groupIndex) {
        // 获取 head 的位置
        int groupPosition = mIndexMap.get(groupIndex).getGroupIndex();
        // The argument is treated as an adapter position that mIndexMap maps to its group. So
        // passing the position of any row in a group toggles that group.
        ExpandGroupItemEntity<DetailBean.ContentBean.SlistBeanX.SlistBean, DetailBean.ContentBean.SlistBeanX.SlistBean>
            expandGroupItemEntity = mDataList.get(groupPosition);
        // 控制展开/收起
        expandGroupItemEntity.setExpand(!expandGroupItemEntity.isExpand());
        // 刷新
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<ExpandGroupItemEntity<DetailBean.ContentBean.SlistBeanX.SlistBean, DetailBean
        .ContentBean.SlistBeanX.SlistBean>> mDataList) {
        super.setData(mDataList);
    }

    public void onKeywordChanged(final String query) {
    }

    /**
     * Holds the views of one item_node_tree row. The ids match those looked up by
     * NodeTreeAdapter$ItemHolder_ViewBinding, which fills and clears these fields.
     */
    static class ItemHolder extends BaseViewHolder2 {
        @BindView(R.id.tlv)
        TimeLineView tlv;
        @BindView(R.id.iv_open_close)
        ImageView ivOpenClose;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rtv_detail)
        RoundTextView rtvDetail;
        @BindView(R.id.lin_name)
        LinearLayout linName;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tvExChange)
        TextView tvExChange;
        @BindView(R.id.tvChange)
        TextView tvChange;
        @BindView(R.id.tvDel)
        TextView tvDel;
        @BindView(R.id.tagview)
        LinearLayout tagview;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.lin_config)
        LinearLayout linConfig;
        @BindView(R.id.rel_shuxing)
        RelativeLayout relShuxing;

        ItemHolder(View view) {
            super(view);
        }
    }

}
