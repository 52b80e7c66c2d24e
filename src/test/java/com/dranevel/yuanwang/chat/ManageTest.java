/*
 * Complaint flow tests. complainScreen goes from the chat with "2" through its more button to the
 * profile screen and then to the complaint screen. There it picks a reason, which raises a confirm
 * dialog. The tests press one of the dialog's buttons and check the toast and whether the screen
 * closes.
 */
package com.dranevel.yuanwang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.chat.chatview.ChatViewActivity;
import com.dranevel.yuanwang.ui.chat.manage.ChatManageActivity;
import com.dranevel.yuanwang.ui.chat.manage.ComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** K10 the partner's profile and a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest extends ChatTest {

    private ComplainActivity complainScreen() {
        Intent intent = new Intent(app, ChatViewActivity.class).putExtra("conv_title", "李师傅").putExtra("targetId", "2");
        // ivMore on the chat screen starts the profile, which follow takes from the
        // started-activity queue.
        Robolectric.buildActivity(ChatViewActivity.class, intent).setup().get().findViewById(R.id.ivMore).performClick();
        ChatManageActivity profile = follow(ChatManageActivity.class);
        assertEquals("李师傅", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        profile.findViewById(R.id.lin_complain).performClick();
        ComplainActivity complain = follow(ComplainActivity.class);
        // Picking the lin_02 reason is what opens the dialog the tests read.
        complain.findViewById(R.id.lin_02).performClick();
        return complain;
    }

    @Test
    public void confirmedComplaintIsAcknowledged() {
        ComplainActivity complain = complainScreen();
        // ShadowAlertDialog keeps the most recent dialog shown, which is the confirm dialog raised
        // by the reason tap.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("该账号发布欺诈信息"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm, so the toast is shown and finish has been called
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("投诉成功，系统将对该账号进行核查，如检测到违规将严肃处理!", lastToast());
        assertTrue(complain.isFinishing());
    }

    @Test
    public void cancelKeepsTheScreen() {
        ComplainActivity complain = complainScreen();

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The negative button only dismisses the dialog, and the complaint screen stays open.
        assertFalse(complain.isFinishing());
    }
}
