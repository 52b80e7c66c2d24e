/*
 * Finds the fragment's mrv and nullConversation views in the given root view, with each one
 * required and cast to its field type, and stores them on the target. unbind nulls both fields
 * along with the held target.
 */
package com.dranevel.yuanwang.ui.chat.conversation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class ChatConversationListFragment_ViewBinding implements Unbinder {
    private ChatConversationListFragment target;

    public ChatConversationListFragment_ViewBinding(ChatConversationListFragment target, View source) {
        this.target = target;

        target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        target.nullConversation = Utils.findRequiredViewAsType(source, R.id.nullConversation, "field 'nullConversation'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatConversationListFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrv = null;
        target.nullConversation = null;
    }
}
