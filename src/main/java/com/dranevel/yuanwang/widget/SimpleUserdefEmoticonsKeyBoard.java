/*
 * Extends the emoticon keyboard with a hold-to-talk button placed next to the text input.
 * toggleVoiceOrText swaps which of the two is visible. The button records while held and sends a
 * voice message on release. It needs bindConversation first, because a press writes into the bound
 * activity's cache and a release sends through the bound conversation and adapter.
 */
package com.dranevel.yuanwang.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.chat.chatview.ChatMessageAdapter;

import java.io.File;
import java.io.IOException;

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
        // Inserted right after the input with width 0 and weight 1, so it stretches over the free
        // width of the bar.
        bar.addView(btnVoice, bar.indexOfChild(etChat) + 1, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public RecordVoiceButton getBtnVoice() {
        return btnVoice;
    }

    public boolean getAppsFuncViewIsShown() {
        return appsView != null && lyKvml.isShowing(appsView);
    }

    public void toggleVoiceOrText() {
        // Voice mode turns on when the button is currently hidden, so each call flips the mode.
        boolean voice = btnVoice.getVisibility() != VISIBLE;
        if (voice) {
            // The base keyboard's reset runs only when entering voice mode.
            reset();
        }
        btnVoice.setVisibility(voice ? VISIBLE : GONE);
        etChat.setVisibility(voice ? GONE : VISIBLE);
        // The switch label names the mode it will switch to.
        btnVoiceOrText.setText(voice ? "键盘" : "语音");
    }

    /**
     * Hold-to-talk button: records with MediaRecorder while held and, on release, sends the
     * recording through the bound conversation and shows it in the bound list; a hold under a
     * second sends nothing.
     */
    public static class RecordVoiceButton extends Button {
        Conversation conversation;
        ChatMessageAdapter adapter;
        Activity activity;
        private MediaRecorder recorder;
        private File voiceFile;

        public RecordVoiceButton(Context context) {
            super(context);
            setText("按住 说话");
        }

        public void bindConversation(Conversation conversation, ChatMessageAdapter adapter, Activity activity) {
            this.conversation = conversation;
            this.adapter = adapter;
            this.activity = activity;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // An IOException from the temp file or from prepare is logged. recorder then stays
            // null, so the release branch skips the gesture.
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Each press gets a new temporary .amr file in the activity's cache.
                    voiceFile = File.createTempFile("voice", ".amr", activity.getCacheDir());
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    mediaRecorder.setOutputFile(voiceFile.getAbsolutePath());
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                    // recorder is set only after start succeeds, so a failed start leaves the
                    // release branch unused.
                    recorder = mediaRecorder;
                } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && recorder != null) {
                    // Hold time comes from the gesture's own timestamps, in whole seconds rounded
                    // down: 1800 ms gives 1 and 900 ms gives 0.
                    int duration = (int) ((event.getEventTime() - event.getDownTime()) / 1000);
                    // stop runs only for holds of at least a second. release always runs, and
                    // clearing recorder makes any later up or cancel do nothing.
                    if (duration > 0) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    // A hold under a second sends nothing and shows the toast instead.
                    if (duration < 1) {
                        ToastUtils.showShort(R.string.jmui_time_too_short_toast);
                        return true;
                    }
                    Message message = conversation.createSendMessage(new VoiceContent(voiceFile, duration));
                    MessageSendingOptions options = new MessageSendingOptions();
                    // The message is sent with a read receipt requested and added to the adapter
                    // as a sent message right away.
                    options.setNeedReadReceipt(true);
                    JMessageClient.sendMessage(message, options);
                    adapter.addSendMessage(message);
                }
            } catch (IOException e) {
                LogUtils.e(e);
            }
            // Returning true for every event keeps the button receiving the rest of the gesture
            // after the down.
            return true;
        }
    }
}
