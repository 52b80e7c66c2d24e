/*
 * Turns each member entry into a row from item_chat_members, showing the nickname, the company
 * name and an avatar loaded with Glide. ContactViewHolder looks up the three row views once when
 * it is created, and bindViewHolder fills them from the entry at the given position.
 */
package com.dranevel.yuanwang.ui.chat.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import options.GlideRequestOptions;

import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.MemberBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class MemberContactsAdapter extends BaseRecyclerAdapter<MemberBean.ContentBean> {

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new ContactViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_chat_members;
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int pos, List<MemberBean.ContentBean> item) {
        // The cast relies on createViewHolder always returning a ContactViewHolder.
        final ContactViewHolder viewHolder = (ContactViewHolder) holder;
        // item is the adapter's whole data list, and pos selects the entry for this row.
        MemberBean.ContentBean contactBean = item.get(pos);
        viewHolder.nickname.setText(contactBean.getNickname());
        viewHolder.company.setText(contactBean.getCompany_name());
        // The photo value is loaded as a bitmap with the shared head-image options and set on the
        // avatar view.
        Glide.with(context)
                .asBitmap()
                .apply(new GlideRequestOptions().headImageOptions())
                .load(contactBean.getPhoto())
                .into(viewHolder.avatar);
    }


    class ContactViewHolder extends BaseViewHolder2 {
        ImageView avatar;
        TextView nickname;
        TextView company;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.portrait_iv);
            nickname = (TextView) itemView.findViewById(R.id.nickname_tv);
            company = (TextView) itemView.findViewById(R.id.company_tv);
        }
    }

}
