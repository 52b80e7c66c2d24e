/*
 * Exercises the scanner's gallery path with real pixels. A bitmap is compressed to PNG and
 * registered as the content of one media URI. That URI comes back as the gallery's pick result,
 * and the test then reads the scanner's own result intent. NATIVE graphics mode gives real bitmap
 * data, and RealGetBitmap makes the scanner's getBitmap call decode those registered bytes.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsScan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** B15: a QR code read from a gallery image (real image decoding; no server needed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GalleryScanTest.RealGetBitmap.class)
public class GalleryScanTest extends DcsTest {

    /** MediaStore.Images.Media.getBitmap as the platform has it (Robolectric's own returns a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decodes the bytes registered for the URI; BitmapFactory returns null when they are
            // not a decodable image.
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    /**
     * The empty body replaces the inherited server start, so no server runs for these tests.
     */
    @Override
    public void startServer() {
    }

    /** Picks the image in the scanner's gallery; the scanner's answer. */
    Intent pick(Bitmap image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the module edges survive the round trip; the quality value 100 does
        // not matter for PNG.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Only this URI has content, so the scanner must open exactly the URI that the pick result
        // hands back.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        ScanCodeActivity scanner = open(ScanCodeActivity.class, new Intent());
        tap(scanner, R.id.img_btn);
        ShadowActivity.IntentForResult gallery = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK + " image/* 4371", gallery.intent.getAction() + " " + gallery.intent.getType() + " " + gallery.requestCode);
        shadowOf(scanner).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // This is null when the scanner sets no result, as happens for an image without a code.
        return shadowOf(scanner).getResultIntent();
    }

    @Test
    public void decodesQrCodeFromGalleryImage() throws Exception {
        // ZXing renders P10002 into a 200 by 200 matrix, the same size as the bitmap, so each
        // matrix cell maps to one pixel.
        BitMatrix qr = new QRCodeWriter().encode("P10002", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Set cells become opaque black and the rest opaque white, which gives an ordinary
        // dark-on-light code.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) image.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        assertEquals("P10002", pick(image).<HmsScan>getParcelableExtra("SCAN_RESULT").originalValue);
    }

    @Test
    public void imageWithoutCodeIsReported() {
        Bitmap blank = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // An all-white image holds no code, so the scanner sets no result and shows its failure
        // toast.
        blank.eraseColor(0xFFFFFFFF);
        assertNull(pick(blank));
        assertEquals("未识别到二维码", lastToast());
    }
}
