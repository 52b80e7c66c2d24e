/*
 * Gives PushActivity a notification body as JSON in its body extra and checks which activities it
 * starts. tap reads the started intents. A message naming a target is expected to open that
 * screen, with its extras, together with MainActivity. A message with no usable target starts
 * MainActivity alone.
 */
package com.dranevel.yuanwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.PushActivity;
import com.dranevel.yuanwang.main.cummunitys.TieZiAty;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.rentmanagement.warn.WarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** S11: a tapped push notification opens the app and the message's target. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** Taps the notification; returns the screen opened over the app (the latest started), or null. */
    private Intent tap(String body) {
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("body", body);
        Robolectric.buildActivity(PushActivity.class, notification).setup();
        // If the first intent taken is MainActivity, nothing was opened over the app. Otherwise
        // the next intent taken must be MainActivity, so the app itself is started in both cases.
        Intent top = app.getNextStartedActivity();
        if (top.getComponent().getClassName().equals(MainActivity.class.getName())) {
            return null;
        }
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        return top;
    }

    @Test
    public void postMessageOpensThePost() {
        // body.activity names the screen class; extra's discuss_id and plate_id are passed on as
        // string extras.
        Intent post = tap("{\"body\":{\"activity\":\"" + TieZiAty.class.getName() + "\"},\"extra\":{\"discuss_id\":\"7\",\"plate_id\":\"2\"}}");
        assertEquals(TieZiAty.class.getName(), post.getComponent().getClassName());
        assertEquals("7", post.getStringExtra("discuss_id"));
        assertEquals("2", post.getStringExtra("plate_id"));
    }

    @Test
    public void warningMessageOpensTheWarnings() {
        // An empty body with a warn_id in extra still opens WarnActivity.
        assertEquals(WarnActivity.class.getName(), tap("{\"body\":{},\"extra\":{\"warn_id\":\"3\"}}").getComponent().getClassName());
    }

    @Test
    public void unreadableMessageOpensOnlyTheApp() {
        assertNull(tap("{\"extra\":{}}"));
        // Nothing besides MainActivity was queued.
        assertNull(app.getNextStartedActivity());
    }
}
