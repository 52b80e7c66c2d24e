/*
 * Connects ChatViewActivity to seven views found under the given source view by id, assigning each
 * to the matching field on the activity. unbind reverses this by clearing the same fields, and it
 * may run only once per binding.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.SimpleUserdefEmoticonsKeyBoard;
import com.dranevel.yuanwang.widget.listview.DropDownListView;

/**
 * description：聊天 ViewBinding
 */
public class ChatViewActivity_ViewBinding implements Unbinder {

    private ChatViewActivity activity;

    public ChatViewActivity_ViewBinding(ChatViewActivity target, View source) {
        this.activity = target;
        // Each lookup needs a view with this id that is of the given class; the quoted field name
        // is used in the error if the lookup fails.
        target.ibReturn = Utils.findRequiredViewAsType(source, R.id.ibReturn, "field 'ibReturn'", ImageButton.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.rlMenuTitleBar = Utils.findRequiredViewAsType(source, R.id.rlMenuTitleBar, "field 'rlMenuTitleBar'", RelativeLayout.class);
        target.lvChatListView = Utils.findRequiredViewAsType(source, R.id.lvChatListView, "field 'lvChatListView'", DropDownListView.class);
        target.ekBar = Utils.findRequiredViewAsType(source, R.id.ekBar, "field 'ekBar'", SimpleUserdefEmoticonsKeyBoard.class);
        target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tvFactoryName, "field 'tvFactoryName'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatViewActivity target = this.activity;
        // The activity reference is cleared right after this check, so a second unbind call throws
        // here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling the fields drops the activity's references to these views once they are no
        // longer bound.
        target.ibReturn = null;
        target.tvNickname = null;
        target.rlMenuTitleBar = null;
        target.lvChatListView = null;
        target.ekBar = null;
        target.tvFactoryName = null;
        target.ivMore = null;
    }
}
