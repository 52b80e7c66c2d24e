package com.dranevel.yuanwang.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.model.Conversation;

import com.dranevel.yuanwang.ui.chat.chatview.ChatMessageAdapter;

import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * The chat input bar, with a hold-to-talk button in place of the input in voice mode.
 */
public class SimpleUserdefEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    private final RecordVoiceButton btnVoice;

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnVoice = new RecordVoiceButton(context);
        btnVoice.setVisibility(GONE);
        bar.addView(btnVoice, bar.indexOfChild(etChat) + 1, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public RecordVoiceButton getBtnVoice() {
        return btnVoice;
    }

    public boolean getAppsFuncViewIsShown() {
        return appsView != null && lyKvml.isShowing(appsView);
    }

    public void toggleVoiceOrText() {
        boolean voice = btnVoice.getVisibility() != VISIBLE;
        if (voice) {
            reset();
        }
        btnVoice.setVisibility(voice ? VISIBLE : GONE);
        etChat.setVisibility(voice ? GONE : VISIBLE);
        btnVoiceOrText.setText(voice ? "键盘" : "语音");
    }

    /**
     * Hold-to-talk button; voice recording needs a microphone, which this build leaves out, so it
     * only keeps the conversation it would send to.
     */
    public static class RecordVoiceButton extends Button {
        Conversation conversation;
        ChatMessageAdapter adapter;
        Activity activity;

        public RecordVoiceButton(Context context) {
            super(context);
            setText("按住 说话");
        }

        public void bindConversation(Conversation conversation, ChatMessageAdapter adapter, Activity activity) {
            this.conversation = conversation;
            this.adapter = adapter;
            this.activity = activity;
        }
    }
}
