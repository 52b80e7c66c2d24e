/*
 * Drives PatternManagerActivity under Robolectric through its two tabbed pages: cloud patterns on
 * the first and local-server folders on the second. Each test signs in and starts the activity. It
 * waits on a list's row count, then taps rows and the buttons of the latest popup window. Finally
 * it checks the text shown or the intent of the next started activity. popup always reads the most
 * recently shown PopupWindow, so it must be called after the tap that opens it.
 */
package com.dranevel.yuanwang.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.pattern.PatternManagerActivity;
import com.dranevel.yuanwang.ui.device.pattern.send.PatternSendToDeviceActivity;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import me.xdj.view.SimpleMultiStateView;

import session.UserSession;
import stubserver.StubServer;

/** P1 cloud patterns (FlowerTypePopup) and P2 local-server folders (FileNamePopup) in the pattern manager. */
@RunWith(RobolectricTestRunner.class)
public class PatternManagerTest extends PatternTest {

    private PatternManagerActivity screen;

    /**
     * The index follows the fragment manager's order; these tests use 0 for the cloud list and 1
     * for the local list.
     */
    private MultiRecycleView page(int index) {
        return screen.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.mrv);
    }

    /**
     * Searches whichever popup window opened last, so if a tap opened no new popup, an earlier one
     * would be searched instead.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void deletesCloudPatternAndSendsOneToLocalServer() {
        signIn();
        screen = Robolectric.setupActivity(PatternManagerActivity.class);
        MultiRecycleView cloud = page(0);
        // The seeded cloud area gives two rows; the delete below is checked by the count falling
        // from 2 to 1.
        waitFor(() -> rows(cloud) == 2);
        row(cloud, 0).performClick();
        assertEquals("花型：A100.dat", ((TextView) popup(R.id.txt_title)).getText().toString());
        // The delete needs two confirmations: txt_yes in the popup and then the positive button of
        // the alert dialog it raises.
        popup(R.id.txt_yes).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(cloud) == 1);
        assertEquals("删除成功", toast("删除成功"));

        // The same popup on the remaining row leads elsewhere: txt_cancel opens the transmit
        // manager with transmit_type 1, where the local page's txt_confirm gives 0.
        row(cloud, 0).performClick();
        popup(R.id.txt_cancel).performClick();
        // The activity may start after an asynchronous step, so peek waits without consuming it
        // and getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransmitManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("transmit_type", -1));
    }

    @Test
    public void cloudPatternsWithAnExpiredSessionAskToLogInAgain() {
        signIn();
        // Replacing the token after sign-in leaves a session the server does not recognise, so the
        // first cloud load shows a tip popup instead of rows.
        UserSession.setUserToken("unknown-token");
        screen = Robolectric.setupActivity(PatternManagerActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("身份已过期，请重新登录", ((TextView) popup(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void browsesLocalFoldersThenUploadsAndSendsFile() {
        signIn();
        screen = Robolectric.setupActivity(PatternManagerActivity.class);
        ((android.view.ViewGroup) ((CommonTabLayout) screen.findViewById(R.id.ctlTable)).getChildAt(0)).getChildAt(1).performClick();
        MultiRecycleView local = page(1);
        waitTicking(() -> rows(local) == 2);
        // The root lists two rows, and tapping the first opens that folder: one row remains and
        // tv_dir shows the folder path.
        row(local, 0).performClick();
        waitTicking(() -> rows(local) == 1);
        assertEquals("\\2024春款", ((TextView) screen.findViewById(R.id.tv_dir)).getText().toString());

        row(local, 0).performClick();
        assertEquals("花型：C300.dat", ((TextView) popup(R.id.txt_title)).getText().toString());
        popup(R.id.txt_confirm).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra("transmit_type", -1));

        pauseBetweenTaps();
        row(local, 0).performClick();
        popup(R.id.txt_select_other).performClick();
        // Unlike the transmit case, this start is read at once with no wait.
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(PatternSendToDeviceActivity.class.getName(), send.getComponent().getClassName());
        // The path joins the open folder and the file name with a backslash: "\\2024春款" + "\\" +
        // "C300.dat".
        assertEquals("\\2024春款\\C300.dat", send.getStringExtra("pattern_dir"));
        assertEquals("48KB", send.getStringExtra("pattern_size"));
    }

    @Test
    public void localRootThatCannotBeListedSaysWhyAndOffersARetry() {
        signIn();
        // Removing the root key "\\" from the local map leaves the root with no listing to return.
        StubServer.ensureStarted().area("patterns").getAsJsonObject("local").remove("\\");
        screen = Robolectric.setupActivity(PatternManagerActivity.class);
        ((android.view.ViewGroup) ((CommonTabLayout) screen.findViewById(R.id.ctlTable)).getChildAt(0)).getChildAt(1).performClick();
        SimpleMultiStateView state = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.smsv);
        // The error arrives as a toast while the state view switches to a view that carries a
        // retry button.
        waitTicking(() -> "目录不存在".equals(lastToast()));
        assertNotNull(state.getCurrentView().findViewById(R.id.btn_retry));
    }
}
