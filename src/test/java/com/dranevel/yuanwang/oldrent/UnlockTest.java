/*
 * Drives the unlock screens against the stub server. On the stage-set screen, checks run in a
 * fixed order before it opens the export screen. On the password screen, the device code is
 * formatted, checked and exchanged for a password that can be copied. A generated barcode photo
 * goes through picking, cropping and recognition back into the device code field. A factory change
 * made on the password screen shows on both screens at the same time.
 */
package com.dranevel.yuanwang.oldrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioButton;

import com.blankj.utilcode.util.ClipboardUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.rentmanagementold.export.ExportFileActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.scanrecognize.RecognizeActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.stageset.StageSetActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.unlock.UnlockActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** O6 unlock file request, O8 unlock by password, O9 photo of the code strip; the factory change reaching StageSet. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest extends OldRentTest {

    @Test
    public void unlockRequestNeedsGroupAndMethod() {
        // A null intent opens the screen with no extras, so every field starts empty.
        StageSetActivity screen = open(StageSetActivity.class, null);
        // The checks run in order: group number, then unlock method, then next unlock time. Each
        // tap reports only the first missing field.
        tap(screen, R.id.btn_generate_unlock_file);
        assertEquals("请输入组编号", lastToast());
        type(screen, R.id.et_serial_num, "G01");
        tap(screen, R.id.btn_generate_unlock_file);
        assertEquals("请选择解锁方式", lastToast());
        ((RadioButton) screen.findViewById(R.id.rb_unlock_lock)).setChecked(true);
        tap(screen, R.id.btn_generate_unlock_file);
        assertEquals("请选择下期解锁时间", lastToast());
        tap(screen, R.id.tv_next_time);
        // Accepting the date dialog with its preset date fills in today. That is why exp_time
        // below is expected to equal today's date in yyyy-MM-dd form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = tap(screen, R.id.btn_generate_unlock_file);
        assertEquals(ExportFileActivity.class.getName(), next.getComponent().getClassName());
        // Joining both extras checks them in one assertion, for example "G01 " followed by today's
        // date.
        assertEquals("G01 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), next.getStringExtra("group_code") + " " + next.getStringExtra("exp_time"));
        ((RadioButton) screen.findViewById(R.id.rb_unlock_all)).setChecked(true);
        // With the all-unlock option chosen, the same tap sends "0" as exp_time instead of a date.
        assertEquals("0", tap(screen, R.id.btn_generate_unlock_file).getStringExtra("exp_time"));
    }

    @Test
    public void givesAndCopiesTheUnlockPassword() {
        // The password screen is opened with the intent the stage-set screen started from its
        // password link, so it receives exactly what stage-set passes.
        UnlockActivity screen = open(UnlockActivity.class, tap(open(StageSetActivity.class, null), R.id.tv_pwd_unlock));
        tap(screen, R.id.btn_get_unlock_pwd);
        assertEquals("请输入设备码", lastToast());
        type(screen, R.id.et_dev_code, "1111");
        tap(screen, R.id.btn_get_unlock_pwd);
        // A four-digit code passes the empty check but is refused. The toast does not appear at
        // once, so the test polls for it.
        waitFor(() -> "设备码有误，请核对后重试".equals(lastToast()));
        type(screen, R.id.et_dev_code, "1234567890123456");
        // Sixteen digits are shown in groups of four separated by spaces. trim() drops any space
        // at either end that the formatting adds.
        assertEquals("1234 5678 9012 3456", text(screen, R.id.et_dev_code).trim());
        ((RadioButton) screen.findViewById(R.id.rb_super_pwd)).setChecked(true);
        assertEquals("超级解锁密码", text(screen, R.id.tv_pwd_title));
        tap(screen, R.id.btn_get_unlock_pwd);
        waitFor(() -> text(screen, R.id.et_dev_unlock_pwd).length() > 0);
        // The stub's password comes back as eight digits and is shown as two groups of four.
        assertEquals("5932 0417", text(screen, R.id.et_dev_unlock_pwd).trim());
        tap(screen, R.id.tv_copy_pwd);
        // The clipboard gets the digits without the group space, and a toast confirms the copy.
        assertEquals("59320417 已复制", ClipboardUtils.getText() + " " + lastToast());
    }

    @Test
    public void photoOfTheCodeStripFillsTheDeviceCode() throws Exception {
        UnlockActivity unlock = open(UnlockActivity.class, null);
        tap(unlock, R.id.btn_scan);
        // The scan button starts the recognize screen for a result. Opening that screen with the
        // same intent lets its result be handed back against the matching request.
        ShadowActivity.IntentForResult scan = shadowOf(unlock).getNextStartedActivityForResult();
        RecognizeActivity camera = open(RecognizeActivity.class, scan.intent);
        tap(camera, R.id.iv_choose_photo);
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Code 128 encodes the 16-digit code into a 500 by 100 matrix. Each set cell becomes a
        // black pixel and every other cell a white one.
        BitMatrix bars = new Code128Writer().encode("1234567890123456", BarcodeFormat.CODE_128, 500, 100);
        Bitmap photo = Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 500; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, bars.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // The photo is saved as a PNG in the cache, so its file Uri can be returned as the picked
        // image.
        File file = new File(camera.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the Uri as the pick result makes the recognize screen start the cropper next.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(camera).getNextStartedActivityForResult();
        UCropActivity cropper = open(UCropActivity.class, crop.intent);
        // The cropper's own result code and intent are passed back to the recognize screen, just
        // as the system would return them.
        shadowOf(camera).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped image is stored as a crop_ file under scanTmp in the cache, and its path is
        // returned in resultFileUrl.
        assertTrue(shadowOf(camera).getResultIntent().getStringExtra("resultFileUrl").startsWith(camera.getCacheDir() + "/scanTmp/crop_"));
        // The recognize screen's result goes back to the unlock screen, which decodes the image
        // and fills the field later, so the test polls.
        shadowOf(unlock).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> text(unlock, R.id.et_dev_code).length() > 0);
        assertEquals("1234 5678 9012 3456", text(unlock, R.id.et_dev_code).trim());
    }

    @Test
    public void factoryChosenInUnlockAlsoShowsInStageSet() {
        // Both screens first load the factory name from the stub server.
        StageSetActivity stageSet = open(StageSetActivity.class, null);
        waitFor(() -> text(stageSet, R.id.tv_factory).equals("设备厂商：示例横机厂"));
        UnlockActivity unlock = open(UnlockActivity.class, tap(stageSet, R.id.tv_pwd_unlock));
        waitFor(() -> text(unlock, R.id.tv_factory).equals("设备厂商：示例横机厂"));
        tap(unlock, R.id.tv_change_factory);
        // Item 1 of the factory list dialog is the choice the test expects to see below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String chosen = "设备厂商：东方电脑横机";
        // Concatenating both screens' texts waits until the stage-set screen, still open behind,
        // has also updated.
        waitFor(() -> (text(stageSet, R.id.tv_factory) + text(unlock, R.id.tv_factory)).equals(chosen + chosen));
        assertEquals(chosen + chosen, text(stageSet, R.id.tv_factory) + text(unlock, R.id.tv_factory));
    }
}
