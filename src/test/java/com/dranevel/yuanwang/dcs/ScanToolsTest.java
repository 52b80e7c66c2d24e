/*
 * Drives the part-binding screen and the scanner's torch button under Robolectric, using DcsTest's
 * open, tap, dialog and waitFor helpers. bind starts BindPartActivity with a scanned code in the
 * "scanCode" extra, the way every binding test begins. The torch test opens ScanCodeActivity with
 * an empty intent.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.bindpart.BindPartActivity;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsScan;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** B12: binding a scanned bindpart code; B16: the torch. */
@RunWith(RobolectricTestRunner.class)
public class ScanToolsTest extends DcsTest {

    BindPartActivity bind(String code) {
        // The code is passed only through the "scanCode" extra, so the key here and the key the
        // screen reads must stay the same.
        return open(BindPartActivity.class, new Intent().putExtra("scanCode", code));
    }

    @Test
    public void bindsScannedCodeTheChosenWay() {
        BindPartActivity bind = bind("bind2part:BP0002");
        ((RadioButton) bind.findViewById(R.id.rb_bind_method_2)).setChecked(true);
        tap(bind, R.id.btn_sure_bind);
        // Keeping a reference to the confirm dialog lets the wait below tell the result dialog
        // apart from it. Without this reference, the confirmation itself could satisfy the wait.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认以[绑定方式二]提交？", dialog(DialogInterface.BUTTON_POSITIVE));
        // Both conditions are needed: a dialog newer than the confirmation, and one that has a
        // message view. A newer dialog without android.R.id.message does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("绑定成功", dialog(DialogInterface.BUTTON_POSITIVE));
        // Once the success dialog is acknowledged, the screen is expected to finish itself.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void boundCodeShowsWhyInsteadOfTheForm() {
        // The assertions below expect this code to be reported as already bound.
        BindPartActivity bind = bind("bindpart:BP0003");
        tap(bind, R.id.btn_sure_bind);
        dialog(DialogInterface.BUTTON_POSITIVE);
        // Waits on the submit button disappearing rather than on a dialog, because for a bound
        // code the outcome is a changed form.
        waitFor(() -> bind.findViewById(R.id.btn_sure_bind).getVisibility() == View.GONE);
        assertEquals("该二维码已绑定，请勿重复提交", text(bind, R.id.tv_tips));
        assertEquals(View.GONE, bind.findViewById(R.id.lin_bind_method).getVisibility());
    }

    @Test
    public void togglesTheTorch() {
        ScanCodeActivity scanner = open(ScanCodeActivity.class, new Intent());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.flash_light_ll).getVisibility());
        tap(scanner, R.id.iv_flash);
        assertTrue(scanner.findViewById(R.id.iv_flash).isSelected());
        tap(scanner, R.id.iv_flash);
        // The second tap must clear isSelected again, so the button toggles rather than only
        // switching on.
        assertEquals(false, scanner.findViewById(R.id.iv_flash).isSelected());
    }
}
