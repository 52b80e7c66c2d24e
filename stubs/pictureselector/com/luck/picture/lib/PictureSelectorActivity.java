// Stand-in for PictureSelector's picker screens: the system's image chooser (or camera) picks the files,
// which are copied to the picker's cache, cropped to the asked ratio (uCrop) and compressed; it also previews one picture.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private final List<LocalMedia> picked = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        List<LocalMedia> selection = (List<LocalMedia>) in.getSerializableExtra("selection");
        // The preview shows only the picture at the given position and closes on a tap, whereas
        // the library's external preview pages through all the given media.
        if (in.hasExtra("preview")) {
            ImageView view = new ImageView(this);
            setContentView(view);
            String path = selection.get(in.getIntExtra("preview", 0)).getPath();
            if (PictureSelectionModel.imageEngine != null) PictureSelectionModel.imageEngine.loadImage(this, path, view);
            else view.setImageURI(Uri.fromFile(new File(path)));
            view.setOnClickListener(v -> finish());
            return;
        }
        if (selection != null) picked.addAll(selection);
        if (savedInstanceState != null) return;
        if (in.getBooleanExtra("camera", false)) {
            // With no EXTRA_OUTPUT, the camera app returns only a small thumbnail Bitmap in the
            // "data" extra, whereas the library has the full-size photo written to a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getBooleanExtra("multiple", false)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent in = getIntent();
        try {
            if (requestCode == UCrop.REQUEST_CROP) {
                LocalMedia last = picked.get(picked.size() - 1);
                last.setPath(UCrop.getOutput(data).getPath());
                last.setAndroidQToPath(last.getPath());
            } else if (requestCode == 2) {
                File file = newFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                add(file, "image/jpeg");
            } else {
                ClipData clip = data.getClipData();
                int count = clip == null ? 1 : clip.getItemCount();
                for (int i = 0; i < count && picked.size() < in.getIntExtra("max", 1); i++) {
                    Uri uri = clip == null ? data.getData() : clip.getItemAt(i).getUri();
                    String mime = getContentResolver().getType(uri);
                    File file = newFile(MimeTypeMap.getSingleton().getExtensionFromMimeType(mime));
                    try (InputStream input = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    add(file, mime);
                }
                if (in.getBooleanExtra("crop", false)) {
                    UCrop.Options options = new UCrop.Options();
                    options.withAspectRatio(in.getIntExtra("ratio_x", 0), in.getIntExtra("ratio_y", 0));
                    UCrop.of(Uri.fromFile(new File(picked.get(picked.size() - 1).getPath())), Uri.fromFile(newFile("jpg")))
                            .withOptions(options).start(this);
                    return;
                }
            }
            for (LocalMedia media : picked) compress(media, in);
            setResult(RESULT_OK, PictureSelector.putIntentResult(picked));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File newFile(String extension) {
        return new File(PictureFileUtils.getCacheDir(this), System.nanoTime() + "." + extension);
    }

    private void add(File file, String mime) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setMimeType(mime);
        picked.add(media);
    }

    private void compress(LocalMedia media, Intent in) throws IOException {
        if (media.getCompressPath() != null) return;
        File file = new File(media.getPath());
        media.setCompressPath(media.getPath());
        if (!in.getBooleanExtra("compress", false) || file.length() <= in.getIntExtra("min_kb", 100) * 1024L) return;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) return;
        File out = newFile("jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, in.getIntExtra("quality", 90), stream);
        }
        media.setCompressPath(out.getPath());
    }
}
