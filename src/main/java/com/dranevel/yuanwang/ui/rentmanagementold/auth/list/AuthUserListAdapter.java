/*
 * Binds one row per company: its name, an add button and a nested AuthUserListItemAdapter for its
 * members. Clicks from the nested list carry only a member index, so this adapter adds the company
 * position before passing them to the AuthUserActionListener given at construction. With a null
 * listener, all three actions do nothing.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.oldrent.AuthUserListBean;
import com.dranevel.yuanwang.widget.RoundTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class AuthUserListAdapter extends BaseRecyclerAdapter<AuthUserListBean.ContentBean.CmplistBean> {

    private AuthUserActionListener listener;

    public AuthUserListAdapter(AuthUserActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_auth_user_list_old_rent;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<AuthUserListBean.ContentBean.CmplistBean> data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AuthUserListBean.ContentBean.CmplistBean cmplistBean = data.get(position);

        viewHolder.tvFactoryName.setText(cmplistBean.getCmp_name());

        List<AuthUserListBean.ContentBean.CmplistBean.MemberListBean> memberList =
                cmplistBean.getMember_list();
        // Only a non-empty member list gets a nested adapter here. Otherwise rvItem is emptied.
        if (memberList != null && memberList.size() > 0) {
            viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is built on every bind, so a recycled holder never keeps the
            // previous company's members or listener.
            AuthUserListItemAdapter adapter = new AuthUserListItemAdapter();
            viewHolder.rvItem.setAdapter(adapter);
            adapter.setDataList(memberList);

            // Turns a member click into the pair (company position, member position), which the
            // activity uses to index cmpList and then that company's member_list.
            adapter.setListener(new AuthUserListItemAdapter.ItemActionListener() {
                @Override
                public void onEditClick(int memberPosition) {
                    if (listener != null) {
                        listener.onEditUserClick(position, memberPosition);
                    }
                }

                @Override
                public void onDeleteClick(int memberPosition) {
                    if (listener != null) {
                        listener.onDeleteUserClick(position, memberPosition);
                    }
                }
            });
        } else {
            // A recycled holder would otherwise still show another company's members.
            viewHolder.rvItem.setAdapter(null);
        }

        // The listener is set again on every bind, so a recycled row's add button targets the
        // company it now shows.
        viewHolder.tvAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddUserClick(position);
                }
            }
        });

    }

    /**
     * AuthUserListAdapter$ViewHolder_ViewBinding fills these fields from the same package, so they
     * cannot be private and their ids must match that class.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tvFactoryName)
        TextView tvFactoryName;
        @BindView(R.id.tvAddUser)
        RoundTextView tvAddUser;
        @BindView(R.id.rvItem)
        RecyclerView rvItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
