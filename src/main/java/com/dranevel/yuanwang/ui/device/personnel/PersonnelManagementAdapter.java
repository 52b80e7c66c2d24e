/*
 * Shows a list of personnel entries and fills each row with a circular avatar, a nickname, a
 * mobile number and a role badge. Presses on a row's button are reported to the registered
 * OnManageClickListener as that row's position. The base adapter calls createViewHolder, which
 * also captures the Context that bindViewHolder later hands to Glide, so a row can be bound only
 * after a holder exists. setManageListener must be called before any button is pressed, because
 * handleManageClick calls the listener without a check.
 */
package com.dranevel.yuanwang.ui.device.personnel;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PersonnelManagementBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class PersonnelManagementAdapter extends BaseRecyclerAdapter<PersonnelManagementBean.ContentBean> {

    private Context context;
    private OnManageClickListener manageListener;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        // Kept for the Glide request in bindViewHolder; each new holder overwrites it.
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder1, int position, List<PersonnelManagementBean.ContentBean> data) {
        ViewHolder holder = (ViewHolder) holder1;
        PersonnelManagementBean.ContentBean bean = data.get(position);
        // DATA caches the downloaded source image on disk. The default head image shows while
        // loading and on failure, and circleCrop cuts the result to a circle.
        RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.device_group_head_default)
                .error(R.mipmap.device_group_head_default)
                .circleCrop();
        Glide.with(context)
                .load(bean.getIcust_img())
                .apply(requestOptions)
                .into(holder.ivHeader);
        holder.tvNickName.setText(bean.getInickname());
        holder.tvPhone.setText(bean.getIcust_mobile());

        // the member's level decides which role badge is shown
        if ("1".equals(bean.getLevel())) {
            // Level "1" hides both badges but keeps their space (INVISIBLE). "2" or "4" shows
            // tvGuanliyuan and collapses tvCaozuogong (GONE), "5" does the reverse, and any other
            // value, null included, acts like "1".
            holder.tvGuanliyuan.setVisibility(View.INVISIBLE);
            holder.tvCaozuogong.setVisibility(View.INVISIBLE);
        } else if ("2".equals(bean.getLevel()) || "4".equals(bean.getLevel())) {
            holder.tvGuanliyuan.setVisibility(View.VISIBLE);
            holder.tvCaozuogong.setVisibility(View.GONE);
        } else if ("5".equals(bean.getLevel())) {
            holder.tvGuanliyuan.setVisibility(View.GONE);
            holder.tvCaozuogong.setVisibility(View.VISIBLE);
        } else {
            holder.tvGuanliyuan.setVisibility(View.INVISIBLE);
            holder.tvCaozuogong.setVisibility(View.INVISIBLE);
        }

        // Every bind replaces the listener, so a recycled row reports the position it was last
        // bound with.
        holder.btnManage.setOnClickListener(view -> {
            handleManageClick(position, view);
        });
    }

    private void handleManageClick(int position, View view) {
        manageListener.onManageClick(position);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_person_manage;
    }

    public void setManageListener(OnManageClickListener manageListener) {
        this.manageListener = manageListener;
    }

    /**
     * Receives the position of the row whose button was pressed.
     */
    public interface OnManageClickListener {
        void onManageClick(int position);
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.btn_remove)
        Button btnManage;
        @BindView(R.id.iv_head)
        ImageView ivHeader;
        @BindView(R.id.tv_guanliyuan)
        TextView tvGuanliyuan;
        @BindView(R.id.tv_caozuogong)
        TextView tvCaozuogong;


        public ViewHolder(View itemView) {
            super(itemView);
            tvNickName = itemView.findViewById(R.id.tv_nickname);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            btnManage = itemView.findViewById(R.id.btn_remove);
            ivHeader = itemView.findViewById(R.id.iv_head);
            tvGuanliyuan = itemView.findViewById(R.id.tv_guanliyuan);
            tvCaozuogong = itemView.findViewById(R.id.tv_caozuogong);
        }
    }
}
