/*
 * Captures or picks an image and returns a cropped JPEG path to the caller under the
 * "resultFileUrl" extra. initView sizes the camera view to 4:3 and sets up a transparent overlay
 * surface on which drawScanFrame draws a frame, storing its edges in the rect fields. A shutter
 * tap or volume key takes a picture; DecodeTask decodes and rotates it in the background, then
 * maps the frame from view pixels to bitmap pixels, crops and saves it under tempDir. Picking from
 * the gallery instead opens UCrop and returns its output path.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.scanrecognize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import camera.CameraProxy;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.widget.camerasurfaceview.CameraSurfaceView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecognizeActivity extends BaseActivity {
    @BindView(R.id.cfv_main)
    CameraSurfaceView cfvMain;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.fl_camera)
    FrameLayout flCamera;
    @BindView(R.id.lin_control)
    LinearLayout linControl;
    @BindView(R.id.iv_choose_photo)
    ImageView ivChoosePhoto;

    private CameraProxy cameraProxy;

    private SurfaceHolder surfaceHolder;

    private Intent resultIntent;

    private final String tag = getClass().getSimpleName();

    /**
     * Set in initData to a "scanTmp" cache subdirectory ending with a separator, so file names can
     * be appended directly.
     */
    private String tempDir;

    //图像处理线程
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            new DecodeTask().execute(new byte[][]{data});
        }
    };


    /**
     * 将bitmap以JPEG格式存储到临时目录
     *
     * @param bitmap 目标图片
     */
    private File saveBitmap(Bitmap bitmap) {

        //1.取待压缩的文件名
        String fileName = System.currentTimeMillis() + ".jpeg";
        // The timestamped name above gives a new file for each capture unless two saves fall in
        // the same millisecond.
        String tmpPath = tempDir;

        //2.检查临时目录存在与否
        File directory = new File(tmpPath);
        // mkdirs also creates missing parents, so saving works after the cache directory has been
        // cleared.
        if (!directory.exists()) {
            directory.mkdirs();
        }


        //3.将bitmap转换成byte[]
        File srcFile = new File(tmpPath, fileName);

        try {
            srcFile.createNewFile();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory
            // before being written to the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            byte[] srcData = stream.toByteArray();

            FileOutputStream fos = new FileOutputStream(srcFile);

            fos.write(srcData);
            fos.flush();
            fos.close();


        } catch (IOException e) {
            e.printStackTrace();
        }

        // The file is returned whether or not writing succeeded; an IOException is only printed.
        return srcFile;


    }

    /**
     * Frame edges in pixels, written by drawScanFrame and read by DecodeTask for cropping; they
     * stay 0 until the frame has been drawn once.
     */
    int rectLeft;
    int rectTop;
    int rectRight;
    int rectBottom;

    /**
     * 绘制扫描框
     */
    private void scheduleDraw() {
        // A Handler made without a Looper uses the calling thread's looper, the main thread when
        // called from onStart, so the frame is drawn there 200 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(this::drawScanFrame, 200);

    }

    /**
     * 绘制扫描框，方便用户确定切图框坐标
     */
    private void drawScanFrame() {

        //1.画矩形框
        Paint mPaint = new Paint();
        mPaint.setColor(Color.rgb(0xff, 0xff, 0x00));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        Canvas canvas = new Canvas();
        // lockCanvas replaces the Canvas made above and returns null while the surface is
        // unavailable; in that case nothing is drawn and no retry is scheduled.
        canvas = surfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }


        // Clearing to transparent removes any earlier frame so the camera preview shows through
        // everywhere except the new frame and text.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);


        rectLeft = SizeUtils.dp2px(15);
        // The frame is a 100 px band centred halfway between the tops of flCamera and linControl:
        // if that gap is 1000 px, rectTop is 450 and rectBottom 550; left and right are inset 15
        // dp.
        rectTop = (linControl.getTop() - flCamera.getTop()) / 2 - 50;
        rectRight = flCamera.getRight() - SizeUtils.dp2px(15);
        rectBottom = (linControl.getTop() - flCamera.getTop()) / 2 + 50;


        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRect(rect, mPaint);


        //2.在方框上方写字
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setTextSize(SizeUtils.sp2px(20));
        p.setColor(Color.rgb(0xff, 0xff, 0xff));
        p.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = p.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // The baseline sits one text height plus 50 px above the frame centre: with centre 500 and
        // text height 60 it is at 390, above the frame top at 450.
        float textY = rect.centerY() - textHeight - 50;
        canvas.drawText("请把待识别的内容放入框内", rect.centerX(), textY, p);

        // Posting both shows the frame and releases the canvas taken by lockCanvas; the early
        // return above happens only when no canvas was taken.
        surfaceHolder.unlockCanvasAndPost(canvas);


    }

    /**
     * 旋转摄像头捕获的照片
     *
     * @param bitmap  try to rotate bitmap
     * @param degrees up down or left right rotate degree
     * @return rotate bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean mirrored, boolean needRecycleSource) {
        //1.确认是否要旋转
        if (degrees == 0 && !mirrored) {
            // The same instance is returned and is not recycled here even when needRecycleSource
            // is true.
            return bitmap;
        }
        //2.进行图片旋转
        Matrix m = new Matrix();
        m.postRotate(degrees);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (mirrored) {
            // postScale is applied after postRotate, so the horizontal flip acts on the already
            // rotated image.
            m.postScale(-1, 1);
        }
        // The result takes the size of the transformed bounds, so rotating a 4000 by 3000 bitmap
        // by 90 degrees gives 3000 by 4000.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
        //3.回收旧图片，减少内存消耗
        if (needRecycleSource) {
            // Once recycled, the source bitmap must not be used by the caller.
            bitmap.recycle();
        }
        //4.返回图片
        return rotatedBitmap;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognize;
    }

    @Override
    protected void initView() {
        //1.设置相机view为4:3比例
        ViewGroup.LayoutParams layoutParams = cfvMain.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Portrait 4:3: a 1080 px wide screen gives a 1440 px tall view; multiplying before
        // dividing keeps integer rounding to one step.
        layoutParams.height = ScreenUtils.getScreenWidth() * 4 / 3;
        cfvMain.setLayoutParams(layoutParams);
        // The same LayoutParams object is set on both views, so flCamera takes the preview's size.
        flCamera.setLayoutParams(layoutParams);
        // Placing the overlay surface on top with a transparent format lets the preview show
        // wherever nothing is drawn.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder = surfaceView.getHolder();
        Log.i(tag, String.format("cameraView: width = %s  height = %s", layoutParams.width, layoutParams.height));

        //2.获取相机代理对象
        cameraProxy = cfvMain.getCameraProxy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because nothing in this screen calls a presenter.
        return null;
    }


    @Override
    protected void initData() {
        resultIntent = new Intent();
        tempDir = getCacheDir().getPath() + File.separator + "scanTmp" + File.separator;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x1113 is the request code used when the gallery pick is started in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x1113) {//图片选取完毕

            File file = new File(tempDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The crop output is a new timestamped file inside tempDir, created above if missing.
            Uri callBackUri = Uri.parse(tempDir + "crop_" + System.currentTimeMillis() + ".jpeg");

            UCrop uCrop = UCrop.of(data.getData(), callBackUri);
            UCrop.Options options = new UCrop.Options();
            // The crop frame starts at 5:1, but free-style cropping lets the user resize it, while
            // rotation is turned off.
            options.withAspectRatio(5, 1);
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setRotateEnabled(false);
            options.setScaleEnabled(true);
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
            options.setShowCropGrid(false);
            options.setImageToCropBoundsAnimDuration(100);
            uCrop.withOptions(options);
            uCrop.start(this);

        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            // The cropped file's path is returned under the same extra key used for camera
            // captures.
            Uri outputUri = UCrop.getOutput(data);
            resultIntent.putExtra("resultFileUrl", outputUri.getPath());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();

        }
    }


    /**
     * decodeByteArray and rotateBitmap run in doInBackground; onPostExecute crops, saves and
     * finishes on the UI thread.
     */
    private class DecodeTask extends AsyncTask<byte[], Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(byte[]... data) {
            hideLoading();
            long start = System.currentTimeMillis();
            Bitmap bmp = BitmapFactory.decodeByteArray(data[0], 0, data[0].length);

            //2.对捕获的图片进行旋转处理
            Bitmap rotatedBitmap = rotateBitmap(bmp, cameraProxy.getRotation(), cameraProxy.isFrontCamera(), true);

            return rotatedBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap rotatedBitmap) {



            // Maps view pixels to bitmap pixels: a 3000 by 4000 bitmap in a 1080 by 1440 view
            // gives both ratios about 2.78, so rectLeft 45 becomes 125 and rectTop 450 becomes
            // 1250.
            float ratioWidth = rotatedBitmap.getWidth() * 1.0f / cfvMain.getWidth();
            float ratioHeight = rotatedBitmap.getHeight()* 1.0f / cfvMain.getHeight();
            // The int casts truncate, so the crop can be up to one pixel smaller on each axis than
            // the scaled frame.
            Bitmap cropBitmap = Bitmap.createBitmap(rotatedBitmap, (int) (rectLeft*ratioWidth), (int) (rectTop*ratioHeight),
                    (int) ((rectRight-rectLeft)*ratioWidth), (int)((rectBottom-rectTop) *ratioHeight));

            if (cropBitmap!=null){
                File file = saveBitmap(cropBitmap);
                resultIntent.putExtra("resultFileUrl", file.getAbsolutePath());
                setResult(Activity.RESULT_OK, resultIntent);
            }

            hideLoading();
            finish();

        }
    }


    /**
     * Each capture path shows the loading dialog right after takePicture; onKeyDown checks that
     * dialog before starting another capture.
     */
    @OnClick({R.id.iv_finish, R.id.iv_take_photo, R.id.iv_choose_photo})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_take_photo:
                cameraProxy.takePicture(pictureCallback);
                showLoadingDialog();
                break;
            case R.id.iv_choose_photo:
                // The picked image comes back through onActivityResult under the same request
                // code, which then starts UCrop.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 0x1113);
                break;
        }
    }

    /**
     * 监听音量键
     *
     * @param keyCode clickKeyCode
     * @param event   keyEvent
     * @return enableVolumeButton
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:

                // While the loading dialog is showing, a volume key press starts no second
                // capture.
                if (!isLoadingShowing()) {
                    cameraProxy.takePicture(pictureCallback);
                    showLoadingDialog();

                }
                // Returning true consumes the volume key, so the press takes a picture instead of
                // changing the volume.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The frame is redrawn each time the activity becomes visible.
        scheduleDraw();
    }
}
