/*
 * Gives the board tests one starting state and a set of shared helpers. Each test begins with
 * preferences wiped and a user signed in. Screens are opened through open, which runs an
 * activity's lifecycle and then drains the main looper. Other helpers find list rows by their code
 * text, read text views and answer the top dialog. The scanner runs as a second activity whose
 * result intent is fed back to the screen that asked for it, so scanInto relies on tap, scan and
 * open in that order.
 */
package com.dranevel.yuanwang.dcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.dev.DevTreeActivity;

import android.Manifest;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the board (DCS) tests: the signed-in user, the tree of device EQ0001, rows, taps and dialogs. */
public abstract class DcsTest extends AppTest {

    @Before
    public void signedIn() {
        // Wiping preferences first keeps values stored by an earlier test from reaching this one.
        SPUtils.getInstance().clear();
        signIn();
    }

    /**
     * setup() runs create, start and resume; idling the main looper afterwards runs the work those
     * callbacks posted, so the returned activity has settled.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The tree as the part search opens it for board P10002 of device D1001. */
    static DevTreeActivity tree() {
        // These extras match what the search screen sends for board P10002 in ScanSearchTest;
        // data_num names the board whose group the tree opens.
        DevTreeActivity tree = open(DevTreeActivity.class, new Intent().putExtra("data_id", "D1001").putExtra("data_type", "onmac").putExtra("data_num", "P10002"));
        // Rows are bound only after loading, so this polls until the searched board's row exists.
        waitFor(() -> row(tree.findViewById(R.id.recyclerview), "P10002") != null);
        return tree;
    }

    /** The bound row whose number shows code, or null. */
    static View row(RecyclerView list, String code) {
        // Only children currently laid out are checked, so a row that is off screen or inside a
        // closed group counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (code.equals(text(list.getChildAt(i), R.id.tv_code))) return list.getChildAt(i);
        }
        return null;
    }

    /** Runs the scanner the caller started (for result) and reads value with it: the scanner's answer. */
    static Intent scan(Intent started, String value) {
        ScanCodeActivity scanner = open(ScanCodeActivity.class, started);
        // The text field is found by position, as the first child of the first child of the rim
        // view, so a layout change there breaks every scan.
        EditText camera = (EditText) ((ViewGroup) ((ViewGroup) scanner.findViewById(R.id.rim)).getChildAt(0)).getChildAt(0);
        camera.setText(value);
        // The value is submitted through the done editor action after the text is set.
        camera.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        // This is the result the scanner set before finishing, or null if it set none.
        return shadowOf(scanner).getResultIntent();
    }

    /** Taps the caller's scan icon (camera allowed) and hands the scanned value back to the caller. */
    static void scanInto(Activity caller, int icon, String value) {
        // Camera permission is granted before the tap, so the icon does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(caller, icon);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The scanner must have been started for result with request code 4353, the code the
        // caller receives back with the result.
        assertEquals(4353, started.requestCode);
        // The same started intent is replayed to the scanner and also named in receiveResult, so
        // Robolectric matches the answer to that request.
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, scan(started.intent, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on top, after pressing its button (DialogInterface.BUTTON_*), or without pressing (0). */
    static String dialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the message view is read; a dialog without android.R.id.message throws a
        // NullPointerException here.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        if (button != 0) {
            // Both the AndroidX and the platform AlertDialog are handled because each defines its
            // own getButton; any other Dialog type fails the cast.
            View b = dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(button)
                    : ((android.app.AlertDialog) dialog).getButton(button);
            b.performClick();
            // Idling after the click lets the button's listener and its follow-up work run before
            // the message is returned.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return message;
    }
}
