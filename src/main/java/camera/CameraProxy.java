// Stand-in for the app's wrapper of android.hardware.Camera (a device these machines lack): there is no lens, so a
// picture is the JPEG of what the preview view shows, upright, as from the back camera.
package camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class CameraProxy {
    private final View preview;

    public CameraProxy(View preview) {
        this.preview = preview;
    }

    public void takePicture(Camera.PictureCallback callback) {
        // Math.max(1, …) keeps the bitmap at least 1×1, since createBitmap rejects a zero size; a
        // view that has not been laid out yields a blank 1×1 frame.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(frame));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting.
        frame.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The camera argument is null because no Camera object exists, so callbacks must not use
        // it.
        callback.onPictureTaken(jpeg.toByteArray(), null);
    }

    public int getRotation() {
        return 0;
    }

    public boolean isFrontCamera() {
        return false;
    }
}
