/*
 * Binds the fragment's views by id: the constructor finds mrv and nullContacts in the inflated
 * view and assigns them to the fragment, and it fails if either view is missing or has the wrong
 * type. unbind sets both fields back to null.
 */
package com.dranevel.yuanwang.ui.chat.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class ChatContactsFragment_ViewBinding implements Unbinder {
    private ChatContactsFragment fragment;

    public ChatContactsFragment_ViewBinding(ChatContactsFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mrv = Utils.findRequiredViewAsType(view, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        fragment.nullContacts = Utils.findRequiredViewAsType(view, R.id.null_contacts, "field 'nullContacts'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatContactsFragment fragment = this.fragment;
        // A second call to unbind throws, because the first call clears the stored fragment.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.mrv = null;
        fragment.nullContacts = null;
    }
}
