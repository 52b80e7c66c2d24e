/*
 * Holds conversations in the base class's dataList, with new or refreshed ones going to the top,
 * and draws each row from the Conversation plus an in-memory draft map keyed by conversation id.
 * Moves and removals match by id, so the same conversation held as a different object is still
 * found. Row taps and delete taps go to one OnConversationActionListener with the row's current
 * position; the listener does the actual open and delete work.
 */
package com.dranevel.yuanwang.ui.chat.conversation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.blankj.utilcode.util.TimeUtils;
import com.dranevel.yuanwang.R;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversation rows: title, draft or latest message, its time and the unread count; swiping shows
 * the delete button. A draft is also kept as the conversation's extra, which pins it on top.
 */
public class ConversationAdapter extends BaseRecyclerAdapter<Conversation> {

    public interface OnConversationActionListener {
        void onOpen(int position);

        void onDelete(int position);
    }

    /**
     * bindViewHolder reads drafts only from this map. The extra written alongside is not read back
     * here, so drafts shown are those saved in this adapter's lifetime.
     */
    private final Map<String, String> drafts = new HashMap<>();
    /**
     * Bound to the main looper so refreshItem can be called from an IM callback thread and still
     * change dataList on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnConversationActionListener onActionListener;

    public ConversationAdapter(Fragment fragment, List<Conversation> conversations) {
        context = fragment.getContext();
        // Copies the given list into dataList, so later changes to the caller's list do not show
        // here.
        dataList.addAll(conversations);
    }

    public void setOnActionListener(OnConversationActionListener listener) {
        onActionListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_chat_conversation;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    public void bindViewHolder(final BaseViewHolder2 holder, int position, List<Conversation> list) {
        Conversation conversation = list.get(position);
        ((TextView) holder.findView(R.id.tv_conv_title)).setText(conversation.getTitle());
        String draft = drafts.get(conversation.getId());
        Message latest = conversation.getLatestMessage();
        String content = "";
        // A non-empty draft takes precedence over the latest message; an empty string counts as no
        // draft.
        if (!TextUtils.isEmpty(draft)) {
            content = "[草稿] " + draft;
        } else if (latest != null) {
            // Image and voice messages show a tag, and every other type is cast to TextContent, so
            // only text may reach this fallback.
            content = latest.getContentType() == ContentType.image ? "[图片]" : latest.getContentType() == ContentType.voice ? "[语音]"
                    : ((TextContent) latest.getContent()).getText();
        }
        ((TextView) holder.findView(R.id.tv_conv_content)).setText(content);
        ((TextView) holder.findView(R.id.tv_conv_time)).setText(latest == null ? "" : TimeUtils.millis2String(latest.getCreateTime(), "MM-dd HH:mm"));
        TextView unread = holder.findView(R.id.tv_conv_unread);
        // The badge hides at zero, but its text is set anyway so a recycled row never keeps an old
        // count.
        unread.setVisibility(conversation.getUnReadMsgCnt() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(conversation.getUnReadMsgCnt()));
        holder.findView(R.id.ll_conv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after rows move. It can be RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    onActionListener.onOpen(holder.getAdapterPosition());
                }
            }
        });
        holder.findView(R.id.tv_conv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    public void saveDraft(Conversation conversation, String draft) {
        // Does not notify the adapter; the draft appears once the row is bound again, for example
        // after refreshItem.
        drafts.put(conversation.getId(), draft);
        conversation.updateConversationExtra(draft);
    }

    public String getDraft(String conversationId) {
        return drafts.get(conversationId);
    }

    public void removeDraft(Conversation conversation) {
        drafts.remove(conversation.getId());
        // The extra becomes an empty string and the list is redrawn, so the row falls back to the
        // latest message.
        conversation.updateConversationExtra("");
        notifyDataSetChanged();
    }

    /** Moves the conversation (new or listed) to the top; callable from any thread. */
    public void refreshItem(final Conversation conversation) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removing by id first keeps one entry per conversation, and a new conversation is
                // simply inserted. Example: with A, B, C listed, refreshing C gives C, A, B.
                removeById(conversation);
                dataList.add(0, conversation);
                notifyDataSetChanged();
            }
        });
    }

    public void addConversation(Conversation conversation) {
        // Does not look for an existing entry, so callers must pass a conversation not yet listed
        // and must call this on the main thread.
        dataList.add(0, conversation);
        notifyDataSetChanged();
    }

    public void removeConversation(Conversation conversation) {
        removeById(conversation);
        notifyDataSetChanged();
    }

    private void removeById(Conversation conversation) {
        for (int i = 0; i < dataList.size(); i++) {
            // Stops at the first match, so one call removes at most one entry.
            if (dataList.get(i).getId().equals(conversation.getId())) {
                dataList.remove(i);
                return;
            }
        }
    }

    public List<Conversation> getData() {
        // Returns a copy, so callers can sort or filter it without changing the rows shown.
        return new ArrayList<>(dataList);
    }

    public void updateData(List<Conversation> conversations) {
        setDataList(conversations);
    }
}
