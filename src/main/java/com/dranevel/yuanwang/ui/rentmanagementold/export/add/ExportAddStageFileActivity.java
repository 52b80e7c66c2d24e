/*
 * Lets the user export a data file for the group code, time value and bindjt value received in the
 * launching Intent, in one of three ways: by email, by download to a USB drive, or by sharing
 * through the system share sheet. Button clicks call the presenter, and the presenter calls back
 * into downloadToUsb, shareFile, onEmailSent or showLastEmail. USB state is driven by the listener
 * passed to UsbDownloader. When permission is granted, a delayed message to the handler runs
 * initUsbStorage. That method reads the first partition on a worker thread and only then sets
 * usbReady, which the download button checks before it does anything.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export.add;

import android.annotation.SuppressLint;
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
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;
import com.dranevel.yuanwang.utils.usb.USBBroadCastReceiver;
import com.dranevel.yuanwang.utils.usb.UsbDownloader;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.partition.Partition;

import download.Downloader;

import java.io.File;
import java.util.List;

import session.UserSession;

public class ExportAddStageFileActivity extends BaseActivity<ExportAddStagePresenter> implements ExportAddStageView {

    @BindView(R.id.btn_sure_sendEmail)
    Button btnSureSendEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_last_email_addr)
    TextView tvLastEmailAddr;
    @BindView(R.id.tv_inputLastEmail)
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

    /**
     * Read from the Intent in initData and passed unchanged to every export request, for email,
     * USB and share alike.
     */
    private String groupCode;
    private String timeData;
    private String bindJt;

    /**
     * Read again from UserSession right before each request, so a session token that changed while
     * the screen is open is still picked up.
     */
    private String token;
    private String email;
    /**
     * Filled by showLastEmail and copied into the email field when the "last email" link is
     * tapped; it stays null until the server reply arrives.
     */
    private String lastEmail;

    /**
     * Owns the USB broadcast receiver; it is created in initData and its receiver is unregistered
     * in finish.
     */
    private UsbDownloader usbHelper;
    /**
     * 是否检测到U盘
     */
    private boolean usbReady;
    /**
     * U盘存储
     */
    private UsbMassStorageDevice usbStorage;
    /**
     * 当前U盘
     */
    private UsbDevice usbDevice;


    @Override
    protected int getLayoutId() {
        return R.layout.act_export_file;
    }

    @Override
    protected void initView() {
        setupToolbar("导出文件", true, false, null);
    }

    @Override
    protected ExportAddStagePresenter createPresenter() {
        return new ExportAddStagePresenter(this);
    }

    @Override
    protected void initData() {
        // Only timeData is checked for emptiness; groupCode and bindJt may be null and are sent to
        // the server as they are.
        groupCode = getIntent().getStringExtra("group_code");
        timeData = getIntent().getStringExtra("time_data");
        bindJt = getIntent().getStringExtra("bindjt");

        if (StringUtils.isEmpty(timeData)) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }

        // Fetches the previously used address so the "last email" row can be shown or hidden once
        // showLastEmail runs.
        token = UserSession.getUserToken();
        presenter.requestLastEmail(token);

        usbHelper = new UsbDownloader(this, new USBBroadCastReceiver.UsbEventListener() {
            @Override
            public void onAttached(UsbDevice usbDevice) {
                // Each newly attached device starts the permission flow; the rest of the setup
                // waits for onPermissionGranted.
                usbHelper.requestPermissions();
            }

            @Override
            public void onDetached(UsbDevice usbDevice) {
                // Clears the ready flag and storage so a download click after unplugging is
                // refused with a toast rather than writing to a device that is gone.
                usbReady = false;
                tvUdiskInfo.setText("当前状态：未检测到U盘");
                tvCloseUsb.setVisibility(View.GONE);
                usbStorage = null;
            }

            @Override
            public void onPermissionDenied(UsbDevice usbDevice) {
                usbReady = false;
            }

            @Override
            public void onPermissionGranted(UsbDevice usbDevice) {
                if (usbDevice != null) {
                    // Stores the granted device, then posts message 4097 with a 500 ms delay; the
                    // handler turns that message into initUsbStorage.
                    ExportAddStageFileActivity.this.usbDevice = usbDevice;
                    handler.sendEmptyMessageDelayed(4097, 500);
                }
            }
        });

        // Called here as well as from onAttached, so the permission flow starts without waiting
        // for an attach event.
        usbHelper.requestPermissions();

        // 准备目录，方便后续使用
        FileUtils.createOrExistsDir(getCacheDir().getPath() + File.separator + "fileCache");
    }


    @OnClick({R.id.btn_sure_sendEmail, R.id.tv_inputLastEmail, R.id.btn_sure_download, R.id.tv_close_usb, R.id.btn_sure_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_sendEmail:
                // The address must be non-empty and must pass RegexUtils.isEmail; either failure
                // shows a toast and sends no request.
                email = etEmail.getText().toString();
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showShort("请输入接收文件的邮箱地址");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.showShort("输入的邮箱有误，请检查后修改");
                    return;
                }
                token = UserSession.getUserToken();
                presenter.sendEmail(token, timeData, bindJt, groupCode, email);
                break;
            case R.id.tv_inputLastEmail:
                etEmail.setText(lastEmail);
                break;
            case R.id.btn_sure_download:
                // usbReady becomes true only after initUsbStorage has read the drive's partition,
                // so a click that comes before that, or after a detach or close, stops here.
                if (!usbReady) {
                    ToastUtils.showShort("请检查U盘是否插入，请拔出再插入");
                    return;
                }

                token = UserSession.getUserToken();
                // The last argument picks the callback: 1 makes the presenter call downloadToUsb,
                // and 2 makes it call shareFile.
                presenter.requestDownloadUrl(token, timeData, bindJt, groupCode, 1);
                break;
            case R.id.btn_sure_share:
                // ClickGuard drops rapid repeat taps on share, so two downloads and two share
                // sheets do not start for one gesture.
                if (ClickGuard.isFastClick()) return;
                token = UserSession.getUserToken();
                presenter.requestDownloadUrl(token, timeData, bindJt, groupCode, 2);
                break;
            case R.id.tv_close_usb:
                try {
                    // If closeDevice throws, the remaining lines are skipped, so usbReady,
                    // usbDevice and the status text keep their previous values.
                    usbHelper.closeDevice(usbDevice);
                    usbReady = false;
                    usbDevice = null;
                    tvUdiskInfo.setText("当前状态：未检测到U盘");
                    ToastUtils.showShort("已安全移除 U盘 ");
                    tvCloseUsb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void onEmailSent(String info) {
        ToastUtils.showShort(info);
        // The screen closes after the server accepts the email request; the toast shows the
        // server's returnInfo.
        finish();
    }

    @Override
    public void showLastEmail(LastConBean.ContentBean entity) {
        lastEmail = entity.getEmail();
        // An empty or null address hides the row, so the "fill in last email" link only appears
        // when there is something to fill in.
        if (!StringUtils.isEmpty(lastEmail)) {
            relLastEmail.setVisibility(View.VISIBLE);
            tvLastEmailAddr.setText(String.format("上次填写的邮箱：%s", lastEmail));
        } else {
            relLastEmail.setVisibility(View.GONE);
        }
    }

    @SuppressLint(
            {"SetTextI18n", "DefaultLocale"})

    @Override
    public void downloadToUsb(MgxBean.ContentBean download) {
        // The URL must contain a '.' with at least one character after the last one. For example,
        // ".../a.mgx" passes and gives fileName "a.mgx", while ".../a." is rejected.
        String url = download.getMgxfiles();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址解析错误,url=null");
            return;
        }
        int lastIndex1 = url.lastIndexOf(".");
        if (lastIndex1 == -1) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }
        if (url.substring(lastIndex1 + 1).length() == 0) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }

        String fileName = url.substring(url.lastIndexOf("/") + 1);

        // Writes into the folder named HQ-MLKFiles on the drive. The listener callbacks wrap UI
        // work in runOnUiThread because the UI must be updated on the main thread.
        usbHelper.downloadFile("HQ-MLKFiles", fileName, url, new UsbDownloader.DownloadListener() {

            @Override
            public void onStart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("下载中...");

                    }
                });
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Reads the space again after the write so the status line shows the new
                        // usage. Only the first partition is used, as in initUsbStorage.
                        List<Partition> usbStorageList = usbHelper.findStorageDevice(usbDevice).getPartitions();
                        if (usbStorageList != null && usbStorageList.size() > 0) {
                            FileSystem fileSystem = usbStorageList.get(0).getFileSystem();
                            long capacity = fileSystem.getCapacity(); // 总空间
                            long freeSpace = fileSystem.getFreeSpace(); // 剩余空间
                            Log.i(ExportAddStageFileActivity.this.getPackageName(), String.format("getReadUsbPermission: \n总空间(capacity)：%s\n剩余空间(freeSpace)：%s", capacity, freeSpace));
                            // The percentage is computed in float and the sizes in whole MB. For
                            // example, capacity 8589934592 and free 6442450944 give "25.00%: 2048
                            // MB / 8192 MB". A capacity of 0 makes the float division produce NaN
                            // rather than throw.
                            String uniform = String.format("已使用/总存储(%.2f%%): %s MB / %s MB", 100f * (capacity - freeSpace) / capacity, (capacity - freeSpace) / 1024 / 1024, capacity / 1024 / 1024);
                            tvUdiskInfo.setText("当前状态：\n" + uniform);
                        }

                        // setCancelable(false) means the result message can only be dismissed with
                        // the button, not with back or an outside tap.
                        new AlertDialog.Builder(ExportAddStageFileActivity.this.context)
                                .setTitle("提示")
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, the only step is hiding the loading indicator; no message is
                        // shown here.
                        hideLoading();
                    }
                });
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void shareFile(MgxBean.ContentBean download) {
        // Applies the same URL checks and filename rule as downloadToUsb, but saves into the
        // fileCache directory created in initData instead of onto the USB drive.
        String url = download.getMgxfiles();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址解析错误,url=null");
            return;
        }
        int lastIndex1 = url.lastIndexOf(".");
        if (lastIndex1 == -1) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }
        if (url.substring(lastIndex1 + 1).length() == 0) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }

        String fileName = url.substring(url.lastIndexOf("/") + 1);

        new Downloader.DownloadBuilder()
                .url(url)
                .fileName(fileName)
                .saveDir(getCacheDir().getPath() + File.separator + "fileCache" + File.separator)
                .listener(new Downloader.DownloadListener() {
                    @Override
                    public void onStart() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading("下载中...");

                            }
                        });
                    }

                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });

                        if (file != null && file.exists()) {
                            Intent shareFileIntent = new Intent("android.intent.action.SEND");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareFileIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "baseFileProvider", file));
                            } else {
                                shareFileIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            }
                            shareFileIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                            // The wildcard MIME type lets the chooser offer any app that accepts a
                            // stream, whatever kind of file it is.
                            shareFileIntent.setType("*/*");
                            startActivity(Intent.createChooser(shareFileIntent, "分享到："));
                        } else {
                            ToastUtils.showShort("分享的文件不存在");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }
                })
                .start();
    }


    @Override
    public void finish() {
        // Unregisters the USB receiver and drops pending handler messages, so a queued 4097 cannot
        // run initUsbStorage after the screen has gone.
        if (usbHelper != null)
            usbHelper.unregisterReceiver();

        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.finish();
    }

    /**
     * Resolves the storage on the calling thread, then does the drive I/O on a new thread. A
     * missing partition or any read error is caught and leaves usbReady false.
     */
    private void initUsbStorage(UsbDevice usbDevice) {
        usbStorage = usbHelper.findStorageDevice(usbDevice);
        new Thread() {
            @Override
            public void run() {
                try {
                    usbHelper.listRootFiles(usbStorage);
                    Partition partition = usbStorage.getPartitions().get(0);
                    FileSystem fileSystem = partition.getFileSystem();
                    long capacity = fileSystem.getCapacity(); // 总空间
                    long freeSpace = fileSystem.getFreeSpace(); // 剩余空间
                    long occupiedSpace = fileSystem.getOccupiedSpace(); // 占用空间
                    Log.i(getPackageName(), String.format("getReadUsbPermission: \n总空间(capacity)：%s\n剩余空间(freeSpace)：%s\n占用空间(occupiedSpace)：%s", capacity, freeSpace, occupiedSpace));
                    // Uses the same used/total format as the refresh after a download, for example
                    // "25.00%: 2048 MB / 8192 MB".
                    String uniform = String.format("已使用/总存储(%.2f%%): %s MB / %s MB", 100f * (capacity - freeSpace) / capacity, (capacity - freeSpace) / 1024 / 1024, capacity / 1024 / 1024);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvUdiskInfo.setText("当前状态：\n" + uniform);
                            tvCloseUsb.setVisibility(View.VISIBLE);
                        }
                    });

                    // Set only after the partition was read and the status update was posted, so
                    // the download button unlocks only for a drive that could actually be read.
                    usbReady = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 消息句柄
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Checks usbDevice again because a close click between posting and delivery may
                // have set it to null.
                case 4097:
                    if (usbDevice != null) {
                        initUsbStorage(usbDevice);
                    }
                default:
                    break;
            }
        }
    };

}
