/*
 * Binds one row per member of a company: name, mobile number and a role badge chosen from
 * cust_type. Edit and delete clicks report only the member's index to the ItemActionListener. The
 * outer adapter sets that listener after creating this adapter and adds the company position
 * itself. Clicks are ignored until setListener is called.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.oldrent.AuthUserListBean;
import com.dranevel.yuanwang.widget.RoundTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class AuthUserListItemAdapter extends BaseRecyclerAdapter<AuthUserListBean.ContentBean.CmplistBean.MemberListBean> {
    private ItemActionListener listener;

    public interface ItemActionListener {
        void onDeleteClick(int position);
        void onEditClick(int position);
    }

    /**
     * This can be called after the data is set, because the click handlers read the field when
     * clicked, not when bound.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_auth_user_list_item_old_rent;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<AuthUserListBean.ContentBean.CmplistBean.MemberListBean> data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AuthUserListBean.ContentBean.CmplistBean.MemberListBean memberListBean =
                data.get(position);

        viewHolder.tvName.setText(memberListBean.getCust_name());
        viewHolder.tvNumber.setText(memberListBean.getCust_mobile());
        String custType = memberListBean.getCust_type();
        //1-管理员；2-普通解锁员
        viewHolder.tvAuth.setVisibility(View.VISIBLE);
        // Worked case: cust_type "1" shows 管理员 on color_ff6600, "2" shows 普通解锁员 on color_33bbff,
        // and anything else, including null, hides the badge. Calling equals on the literal is
        // what lets null through.
        if ("1".equals(custType)) {
            viewHolder.tvAuth.setText("管理员");
            viewHolder.tvAuth.setBgColor(context.getResources().getColor(R.color.color_ff6600, null));
        } else if ("2".equals(custType)) {
            viewHolder.tvAuth.setText("普通解锁员");
            viewHolder.tvAuth.setBgColor(context.getResources().getColor(R.color.color_33bbff, null));
        } else {
            viewHolder.tvAuth.setVisibility(View.GONE);
        }

        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the index within this company's member list; the outer adapter
                    // supplies the company index.
                    listener.onEditClick(position);
                }
            }
        });

        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });

    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAuth)
        RoundTextView tvAuth;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvDel)
        TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
