/*
 * Shows a screen that gets a file from a download URL to the user in one of three ways: by email
 * through the presenter, by writing it to a USB drive through UsbDownloader, or by downloading it
 * into the cache and opening the system share sheet. USB state moves in this order: permission is
 * granted, a delayed handler message arrives, readUsbStorage reads the drive on a background
 * thread, and then usbReady is set. Only after that does the download button work. Detaching the
 * drive or closing it resets that state, and finish() releases the device, the receiver and any
 * pending handler messages.
 */
package com.dranevel.yuanwang.ui.patterntrans.download;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import util.ClickGuard;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.partition.Partition;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;
import com.dranevel.yuanwang.utils.usb.USBBroadCastReceiver;
import com.dranevel.yuanwang.utils.usb.UsbDownloader;

import download.Downloader;
import session.UserSession;

import java.io.File;
import java.util.List;

public class PatternTransDownloadActivity extends BaseActivity<PatternTransDownloadPresenter> implements PatternTransDownloadView {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_sure_send_email)
    Button btnSureSendEmail;
    @BindView(R.id.tv_last_email_addr)
    TextView tvLastEmailAddr;
    @BindView(R.id.tv_input_last_email)
    TextView tvInputLastEmail;
    @BindView(R.id.rel_last_email)
    RelativeLayout relLastEmail;
    @BindView(R.id.btn_sure_download)
    Button btnSureDownload;
    @BindView(R.id.rel_t)
    RelativeLayout relT;
    @BindView(R.id.tv_close_usb)
    TextView tvCloseUsb;
    @BindView(R.id.tv_udisk_info)
    TextView tvUdiskInfo;
    @BindView(R.id.lin_status)
    LinearLayout linStatus;
    @BindView(R.id.btn_sure_share)
    Button btnSureShare;
    private String userToken;
    private String lastEmail;
    /**
     * Taken from the "download_url" intent extra in initData. The email, USB and share paths all
     * read it, and the screen finishes at once if it is empty.
     */
    private String downloadUrl;
    private String email;
    /**
     * Created in initData only after the URL check passes, so it is still null if the screen
     * finished early. finish() checks for that.
     */
    private UsbDownloader usbManager;
    /**
     * Set by readUsbStorage and cleared on detach. The background read and the capacity status
     * come from this object.
     */
    private UsbMassStorageDevice massStorageDevice;
    /**
     * The device whose permission was last granted. It is read when the delayed storage read runs
     * and again after a USB download to refresh the capacity line.
     */
    private UsbDevice usbDevice;
    /**
     * Gates the USB download button. Only the background storage read sets it to true, and denial,
     * detach and manual close set it back to false.
     */
    private boolean usbReady;

    /**
     * Created as a field of the activity, so the no-argument Handler binds to the main thread's
     * looper. Message 4097 is the same code that onPermissionGranted posts after 500 ms, so the
     * two values must stay in step.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 4097: 读取U盘存储信息
            if (msg.what == 4097) {
                // The device can be cleared by a manual close during the 500 ms delay, and this
                // check skips the read in that case.
                if (usbDevice != null) {
                    readUsbStorage(usbDevice);
                }
            }
        }
    };

    @Override
    protected void initView() {
        setupToolbar("\u6587\u4ef6\u4e0b\u8f7d", true, false, null);
    }

    @Override
    protected void initData() {
        downloadUrl = getIntent().getStringExtra("download_url");
        // The screen cannot work without a URL. Returning here skips creating usbManager and the
        // cache directory.
        if (StringUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort("\u53c2\u6570\u9519\u8bef");
            finish();
            return;
        }
        userToken = UserSession.getUserToken();
        // 获取上次的邮箱地址
        presenter.getLastEmail(userToken);
        // Each listener callback changes the shared USB fields that readUsbStorage and the click
        // handler rely on.
        usbManager = new UsbDownloader(this, new USBBroadCastReceiver.UsbEventListener() {
            @Override
            public void onPermissionGranted(UsbDevice device) {
                if (device != null) {
                    usbDevice = device;
                    // The storage read is posted 500 ms later through the handler instead of being
                    // called directly.
                    handler.sendEmptyMessageDelayed(4097, 500L);
                }
            }

            @Override
            public void onPermissionDenied(UsbDevice device) {
                usbReady = false;
            }

            @Override
            public void onDetached(UsbDevice device) {
                // The view is reset to the same state as a manual close, so the download button
                // refuses until a new read succeeds.
                usbReady = false;
                tvUdiskInfo.setText("\u5f53\u524d\u72b6\u6001\uff1a\u672a\u68c0\u6d4b\u5230U\u76d8");
                tvCloseUsb.setVisibility(View.GONE);
                massStorageDevice = null;
            }

            @Override
            public void onAttached(UsbDevice device) {
                // A newly attached drive goes through the same permission request as the one made
                // at startup.
                usbManager.requestPermissions();
            }
        });
        // Asks at startup for a drive that is already plugged in. A granted permission then leads
        // to the delayed storage read.
        usbManager.requestPermissions();
        // Creates the cache folder that shareFile passes as its save directory. shareFile builds
        // the same path, so the two strings must match.
        FileUtils.createOrExistsDir(getCacheDir().getPath() + File.separator + "fileCache");
    }

    @OnClick({R.id.btn_sure_send_email, R.id.tv_input_last_email, R.id.btn_sure_download, R.id.tv_close_usb, R.id.btn_sure_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_send_email: //发送文件到邮箱
                // Email sending checks two things in order: an empty field, then the RegexUtils
                // email format. Only an address that passes both reaches the presenter, and a
                // success reply finishes the screen.
                email = etEmail.getText().toString();
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u63a5\u6536\u6587\u4ef6\u7684\u90ae\u7bb1\u5730\u5740");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.showShort("\u8f93\u5165\u7684\u90ae\u7bb1\u6709\u8bef\uff0c\u8bf7\u68c0\u67e5\u540e\u4fee\u6539");
                    return;
                }
                // Reads the token again here rather than reusing the one from initData.
                userToken = UserSession.getUserToken();
                presenter.sendEmail(userToken, downloadUrl, email);
                break;
            case R.id.tv_input_last_email:
                // lastEmail holds whatever showLastEmail last stored. The row for it is only
                // visible when that value is non-empty.
                etEmail.setText(lastEmail);
                break;
            case R.id.btn_sure_share:
                // Skips the click when ClickGuard.isFastClick returns true for this button id with
                // 2000L, so one tap does not start two downloads.
                if (ClickGuard.isFastClick(R.id.btn_sure_share, 2000L))
                    return;
                shareFile();
                break;
            case R.id.btn_sure_download: // 下载文件至U盘
                if (ClickGuard.isFastClick(R.id.btn_sure_download, 2000L))
                    return;
                // usbReady is true only after readUsbStorage has read the partition, so a drive
                // that was plugged in but never read is refused here.
                if (!usbReady) {
                    ToastUtils.showShort("\u8bf7\u68c0\u67e5U\u76d8\u662f\u5426\u63d2\u5165\uff0c\u8bf7\u62d4\u51fa\u518d\u63d2\u5165");
                    return;
                }
                downloadToUsb();
                break;
            case R.id.tv_close_usb:
                try {
                    // The same steps as onDetached, and in addition the device reference is
                    // dropped so a later delayed read does nothing.
                    usbManager.closeDevice(usbDevice);
                    usbReady = false;
                    usbDevice = null;
                    tvUdiskInfo.setText("\u5f53\u524d\u72b6\u6001\uff1a\u672a\u68c0\u6d4b\u5230U\u76d8");
                    ToastUtils.showShort("\u5df2\u5b89\u5168\u79fb\u9664 U\u76d8 ");
                    tvCloseUsb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onSendEmailSuccess(BaseBean bean) {
        ToastUtils.showShort(bean.getReturnInfo());
        // After a successful send the screen closes through the overridden finish(), which also
        // releases USB resources.
        finish();
    }

    @Override
    public void showLastEmail(LastConBean.ContentBean contentBean) {
        lastEmail = contentBean.getEmail();
        // A null or empty address from the server hides the row entirely.
        if (!StringUtils.isEmpty(lastEmail)) {
            relLastEmail.setVisibility(View.VISIBLE);
            tvLastEmailAddr.setText(String.format("\u4e0a\u6b21\u586b\u5199\u7684\u90ae\u7bb1\uff1a%s", lastEmail));
        } else {
            relLastEmail.setVisibility(View.GONE);
        }
    }

    @Override
    protected PatternTransDownloadPresenter createPresenter() {
        return new PatternTransDownloadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_trans_download;
    }

    @Override
    public void showInfo(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void finish() {
        // usbManager is null when initData returned early on a missing URL. Closing and
        // unregistering happen only when it exists.
        if (usbManager != null) {
            try {
                usbManager.closeDevice(usbDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            usbManager.unregisterReceiver();
        }
        if (handler != null) {
            // Removes any pending 4097 message so that a delayed storage read cannot run after the
            // screen has finished.
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    /**
     * 下载到U盘
     */
    private void downloadToUsb() {
        if (StringUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort("\u4e0b\u8f7d\u5730\u5740\u89e3\u6790\u9519\u8bef,url=null");
            return;
        }
        // Example: for a URL ending in "/pattern.plt", lastIndex points at the dot, fileType
        // becomes "plt" and fileName becomes "pattern.plt". A URL ending in "." leaves fileType
        // empty and is refused. fileType is used only for this test.
        int lastIndex = downloadUrl.lastIndexOf(".");
        if (lastIndex == -1) {
            ToastUtils.showShort("\u4e0b\u8f7d\u5730\u5740\u9519\u8bef\uff01");
            return;
        }
        String fileType = downloadUrl.substring(lastIndex + 1);
        if (fileType.length() == 0) {
            ToastUtils.showShort("\u4e0b\u8f7d\u5730\u5740\u9519\u8bef\uff01");
            return;
        }

        // If the URL has no "/", lastIndexOf returns -1, so the +1 gives 0 and the whole URL
        // becomes the file name.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // Each listener callback can arrive off the main thread, so every UI change is wrapped in
        // runOnUiThread.
        usbManager.downloadFile("HQ-PatternFile", fileName, downloadUrl, new UsbDownloader.DownloadListener() {
            @Override
            public void onSuccess(String msg) {
                PatternTransDownloadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // After writing, partition 0 is read again so the status line shows the
                        // new free space.
                        List<Partition> partitions = usbManager.findStorageDevice(usbDevice).getPartitions();
                        if (partitions != null && partitions.size() > 0) {
                            Partition usbPartition = partitions.get(0);
                            FileSystem fsStats = usbPartition.getFileSystem();
                            long capacity = fsStats.getCapacity();
                            long freeSpace = fsStats.getFreeSpace();
                            Log.i(getPackageName(), String.format("getReadUsbPermission: \n\u603b\u7a7a\u95f4(capacity)\uff1a%s\n\u5269\u4f59\u7a7a\u95f4(freeSpace)\uff1a%s", capacity, freeSpace));
                            // Example: with capacity 8589934592 and freeSpace 2147483648 bytes,
                            // used is 6442450944, which gives 75.00% and "6144 MB / 8192 MB". The
                            // MB values are long division, so any remainder is dropped.
                            String status = String.format("\u5df2\u4f7f\u7528/\u603b\u5b58\u50a8(%.2f%%): %s MB / %s MB",
                                    (capacity - freeSpace) * 100f / capacity, (capacity - freeSpace) / 1024 / 1024, capacity / 1024 / 1024);
                            tvUdiskInfo.setText("\u5f53\u524d\u72b6\u6001\uff1a\n" + status);
                        }
                        // The downloader's message is shown in a dialog that can only be closed
                        // with its button.
                        new AlertDialog.Builder(context)
                                .setTitle("\u63d0\u793a")
                                .setMessage(msg)
                                .setCancelable(false)
                                .setPositiveButton("\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                });
            }

            @Override
            public void onFailure() {
                PatternTransDownloadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25");
                        hideLoading();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStart() {
                PatternTransDownloadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("\u4e0b\u8f7d\u4e2d...");
                    }
                });
            }
        });
    }

    /**
     * 分享文件
     */
    private void shareFile() {
        if (StringUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort("\u4e0b\u8f7d\u5730\u5740\u89e3\u6790\u9519\u8bef,url=null");
            return;
        }
        int lastIndex = downloadUrl.lastIndexOf(".");
        if (lastIndex == -1) {
            ToastUtils.showShort("\u4e0b\u8f7d\u5730\u5740\u9519\u8bef\uff01");
            return;
        }
        String fileType = downloadUrl.substring(lastIndex + 1);
        if (fileType.length() == 0) {
            ToastUtils.showShort("\u4e0b\u8f7d\u5730\u5740\u9519\u8bef\uff01");
            return;
        }
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // The save directory is the cache folder created in initData. Once the download finishes,
        // the file is passed straight to the share intent.
        showLoadingDialog();

        Downloader.DownloadBuilder downloadBuilder = new Downloader.DownloadBuilder()
                .url(downloadUrl)
                .fileName(fileName)
                .saveDir(getCacheDir().getPath() + File.separator + "fileCache" + File.separator)
                .listener(new Downloader.DownloadListener() {
                    @Override
                    public void onSuccess(File file) {

                        PatternTransDownloadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                        // hideLoading is posted first, so the loading indicator is cleared even
                        // when the file is missing.
                        if (file == null || !file.exists()) {
                            ToastUtils.showShort("\u5206\u4eab\u7684\u6587\u4ef6\u4e0d\u5b58\u5728");
                            return;
                        }
                        Intent share_intent = new Intent();
                        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "baseFileProvider", file));
                        } else {
                            share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));  // 传输图片或者文件 采用流的方式
                        }
                        share_intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                        // Uses the wildcard MIME type so any app that accepts a stream is listed,
                        // whatever the file's extension.
                        share_intent.setType("*/*");  //分享文件
                        startActivity(Intent.createChooser(share_intent, "\u5206\u4eab\u5230\uff1a"));
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        PatternTransDownloadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(exception.getMessage());
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                        PatternTransDownloadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading("\u4e0b\u8f7d\u4e2d...");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
        // Nothing is downloaded until start() is called. Everything before this only configures
        // the builder.
        downloadBuilder.start();
    }

    private void readUsbStorage(UsbDevice usbDevice) {
        // The lookup runs on the main thread, while listing files and reading partition stats run
        // on the new thread below.
        massStorageDevice = usbManager.findStorageDevice(usbDevice);
        new Thread(){
            @Override
            public void run() {
                try {
                    usbManager.listRootFiles(massStorageDevice);
                    // 获取U盘存储的状态
                    Partition usbPartition = massStorageDevice.getPartitions().get(0);
                    FileSystem fsStats = usbPartition.getFileSystem();
                    long capacity = fsStats.getCapacity();
                    long freeSpace = fsStats.getFreeSpace();
                    long occupiedSpace = fsStats.getOccupiedSpace();
                    Log.i(getPackageName(), String.format("getReadUsbPermission: \n\u603b\u7a7a\u95f4(capacity)\uff1a%s\n\u5269\u4f59\u7a7a\u95f4(freeSpace)\uff1a%s\n\u5360\u7528\u7a7a\u95f4(occupiedSpace)\uff1a%s", capacity, freeSpace, occupiedSpace));
                    // Uses the same formula as the refresh after a USB download: used percentage =
                    // (capacity − free) × 100 / capacity, with sizes shown as whole megabytes.
                    String status = String.format("\u5df2\u4f7f\u7528/\u603b\u5b58\u50a8(%.2f%%): %s MB / %s MB",
                            (capacity - freeSpace) * 100f / capacity, (capacity - freeSpace) / 1024 / 1024, capacity / 1024 / 1024);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvUdiskInfo.setText("\u5f53\u524d\u72b6\u6001\uff1a\n" + status);
                            tvCloseUsb.setVisibility(View.VISIBLE);
                        }
                    });
                    // Set only after every read above has succeeded, which makes it the one place
                    // that enables USB downloads.
                    usbReady = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
