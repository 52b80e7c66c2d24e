/*
 * Exports a configuration file, chosen by card and equipment codes, in three ways: the server
 * emails it, the app copies it onto a USB stick, or the app downloads it into the cache and hands
 * it to a share chooser. Button clicks call ExportSettingPresenter, which answers through the
 * ExportSettingView callbacks with the file URL or the last used email. USB attach, permission and
 * detach events arrive through UsbDownloader's listener. After permission is granted, a delayed
 * handler message reads the stick on a worker thread and only then sets udiskReady, which the USB
 * export button requires.
 */
package com.dranevel.yuanwang.ui.dcs.export;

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
import com.dranevel.yuanwang.bean.dcs.DownloadConfigBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;
import com.dranevel.yuanwang.utils.usb.USBBroadCastReceiver;
import com.dranevel.yuanwang.utils.usb.UsbDownloader;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.partition.Partition;

import download.Downloader;
import session.UserSession;

import java.io.File;
import java.util.List;

public class ExportSettingActivity extends BaseActivity<ExportSettingPresenter> implements ExportSettingView {

    @BindView(R.id.btn_sure_send_email)
    Button btnSureSendEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_last_email_addr)
    TextView tvLastEmailAddr;
    @BindView(R.id.tv_input_last_email)
    TextView tvInputLastEmail;
    @BindView(R.id.rel_last_email)
    RelativeLayout relLastEmail;
    @BindView(R.id.btn_sure_download)
    Button btnSureDownload;
    @BindView(R.id.tv_close_usb)
    TextView tvCloseUsb;
    @BindView(R.id.tv_udisk_info)
    TextView tvUdiskInfo;
    @BindView(R.id.lin_status)
    LinearLayout linStatus;
    @BindView(R.id.btn_sure_share)
    Button btnSureShare;

    private com.dranevel.yuanwang.utils.usb.UsbDownloader usbHelper;

    private UsbDevice usbDevice;
    /**
     * Set true only at the end of a successful loadUsbStorageInfo, on its worker thread. It is
     * cleared on detach, on permission denial and on safe removal, and while it is false the USB
     * export button sends no request.
     */
    private boolean udiskReady;//U盘是否准备就绪

    /**
     * Holds the mass-storage device that findStorageDevice returns for usbDevice, not a
     * partition's file system. It is nulled on detach.
     */
    private UsbMassStorageDevice fileSystem;// libaums核心对象，相当于文件系统

    private String equCode;
    private String cardCode;

    private String requestKey;
    private String emailInput;
    private String lastEmail;

    /**
     * Built in a field initializer, so it is bound to the thread that creates the activity.
     * onPermissionGranted posts message 4097 with a 500 ms delay, and that message starts
     * loadUsbStorageInfo for the current usbDevice. If usbDevice is null by then, the message does
     * nothing.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4097) {//初始化文件系统
                if (usbDevice != null)
                    loadUsbStorageInfo(usbDevice);
            }
        }
    };

    @Override
    protected ExportSettingPresenter createPresenter() {
        return new ExportSettingPresenter(this);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_setting;
    }

    @Override
    protected void initView() {
        setupToolbar("导出配置", true, false, null);
    }

    @Override
    protected void initData() {
        // The screen closes only when both codes fail the StringUtils.isEmpty check. If just one fails, setup
        // continues with it as given.
        Intent intent = getIntent();
        cardCode = intent.getStringExtra("card_code");
        equCode = intent.getStringExtra("equ_code");
        if (StringUtils.isEmpty(cardCode) && StringUtils.isEmpty(equCode)) {
            ToastUtils.showShort("参数错误！");
            finish();
            return;
        }

        requestKey = UserSession.getUserToken();
        // Fetched at once, so showLastEmail can show or hide the last-email row from the reply.
        presenter.loadLastEmail(requestKey);

        // onAttached asks for permission for the newly plugged stick. onPermissionGranted stores
        // the device and defers reading it through uiHandler. onDetached resets the ready flag,
        // the status text and the stored device.
        usbHelper = new UsbDownloader(this, new USBBroadCastReceiver.UsbEventListener() {
            @Override
            public void onAttached(UsbDevice device) {
                usbHelper.requestPermissions();// 申请权限
            }

            @Override
            public void onDetached(UsbDevice device) {
                udiskReady = false;
                tvUdiskInfo.setText("当前状态：未检测到U盘");
                tvCloseUsb.setVisibility(View.GONE);
                fileSystem = null;
            }

            @Override
            public void onPermissionDenied(UsbDevice device) {
                udiskReady = false;
            }

            @Override
            public void onPermissionGranted(UsbDevice device) {
                if (null != device) {
                    usbDevice = device;
                    uiHandler.sendEmptyMessageDelayed(4097, 500L);
                }
            }
        });
        usbHelper.requestPermissions();// 申请权限

        // The share path saves downloads into this fileCache directory, so it is created up front.
        // onShareConfigReceived builds the same path with a trailing separator.
        FileUtils.createOrExistsDir(getCacheDir().getPath() + File.separator + "fileCache");

    }

    @OnClick({R.id.btn_sure_send_email, R.id.tv_input_last_email, R.id.btn_sure_download, R.id.tv_close_usb, R.id.btn_sure_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_download:
                // The check is on udiskReady, not on usbDevice. A stick that has been granted but
                // is still waiting out the 500 ms delay or being read on the worker thread is
                // therefore still rejected.
                if (!udiskReady) {
                    ToastUtils.showShort("请检查U盘是否插入，请拔出再插入");
                    return;
                }

                //导出配置
                requestKey = UserSession.getUserToken();
                // The token is read again on every click. Type 1 makes the presenter route a
                // successful reply to onDownloadConfigReceived, which writes to the USB stick.
                presenter.sendConfigRequest(requestKey, cardCode, equCode, 1);
                break;
            case R.id.btn_sure_send_email:
                // Empty input and a malformed address are rejected in that order, each with its
                // own toast, before any request is sent.
                emailInput = etEmail.getText().toString();
                if (StringUtils.isEmpty(emailInput)) {
                    ToastUtils.showShort("请输入接收配置文件的邮箱地址");
                    return;
                }

                if (!RegexUtils.isEmail(emailInput)) {
                    ToastUtils.showShort("输入的邮箱有误，请检查后修改");
                    return;
                }

                //发送配置文件到邮箱
                requestKey = UserSession.getUserToken();
                presenter.sendConfigByEmail(requestKey, cardCode, emailInput, equCode);
                break;
            case R.id.btn_sure_share:
                // ClickGuard drops quick repeat taps here, in addition to the binding's debouncing
                // listener, so one tap starts one download and one share chooser.
                if (ClickGuard.isFastClick())
                    return;

                // 发送配置请求
                requestKey = UserSession.getUserToken();
                // Type 2 routes a successful reply to onShareConfigReceived.
                presenter.sendConfigRequest(requestKey, cardCode, equCode, 2);

                break;
            case R.id.tv_input_last_email:
                // lastEmail is set by showLastEmail. Its row is visible only when the address
                // passed the StringUtils.isEmpty check.
                etEmail.setText(lastEmail);
                break;
            case R.id.tv_close_usb:
                try {
                    // If closeDevice throws, the catch runs before any state is reset, so
                    // udiskReady, usbDevice and the status text stay as they were.
                    usbHelper.closeDevice(usbDevice);
                    udiskReady = false;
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

    /**
     * Validates the URL, then lets UsbDownloader write the file into the HQ-DCSFiles folder on the
     * stick. The URL needs a dot with at least one character after the last dot. A URL ending in
     * "/x/cfg.zip" gives the suffix "zip" and the file name "cfg.zip", while one ending in "." is
     * rejected. A URL with no slash keeps its whole text as the file name, because lastIndexOf
     * returns -1 and substring then starts at 0.
     */
    @Override
    public void onDownloadConfigReceived(DownloadConfigBean.ContentBean content) {
        //开始下载文件
        String url = content.getConfiles();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址解析错误,url=null");
            return;
        }

        //判断url是否有文件后缀
        int index = url.lastIndexOf(".");
        if (index == -1) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }
        String suffix = url.substring(index + 1);
        if (suffix.length() == 0) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        usbHelper.downloadFile("HQ-DCSFiles", fileName, url, new UsbDownloader.DownloadListener() {
            @Override
            public void onStart() {
                // Every callback does its UI work through runOnUiThread, so it runs on the main
                // thread whichever thread calls the listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("下载中...");
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();

                        // Reads usage again after the write, so the status line includes the new
                        // file. For example, a capacity of 8589934592 bytes with 6442450944 free
                        // gives 2147483648 occupied, 25.00 percent and "2048 MB / 8192 MB". Only
                        // the first partition is read, and a null or empty list leaves the status
                        // text unchanged.
                        List<Partition> partitions = usbHelper.findStorageDevice(usbDevice).getPartitions();
                        if (partitions != null && partitions.size() > 0) {
                            FileSystem volume = partitions.get(0).getFileSystem();
                            long capacity = volume.getCapacity();
                            long freeSpace = volume.getFreeSpace();
                            Log.i(getPackageName(), String.format("getReadUsbPermission: \n总空间(capacity)：%s\n剩余空间(freeSpace)：%s", capacity, freeSpace));
                            long occupiedSpace = capacity - freeSpace;
                            float percent = (occupiedSpace * 100f) / capacity;

                            String useInfo = String.format("已使用/总存储(%.2f%%): %s MB / %s MB", percent, occupiedSpace / 1024 / 1024, capacity / 1024 / 1024);
                            tvUdiskInfo.setText("当前状态：\n" + useInfo);
                        }

                        // The dialog cannot be cancelled, so only its button closes it. It shows
                        // the info text that UsbDownloader passed to onSuccess.
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage(info)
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
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Applies the same URL checks as onDownloadConfigReceived. It then downloads the file into
     * cache/fileCache with Downloader and offers the saved file to other apps through a share
     * chooser.
     */
    @Override
    public void onShareConfigReceived(DownloadConfigBean.ContentBean content) {
        //开始下载文件
        String url = content.getConfiles();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址解析错误,url=null");
            return;
        }

        //判断url是否有文件后缀
        int index = url.lastIndexOf(".");
        if (index == -1) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }
        String suffix = url.substring(index + 1);
        if (suffix.length() == 0) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        new Downloader.DownloadBuilder()
                .url(url)
                .fileName(fileName)
                .saveDir(getCacheDir().getPath() + File.separator + "fileCache" + File.separator)  // 设置文件保存的目录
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
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(File target) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });

                        // The share goes ahead only if the target exists on disk; a null or
                        // missing file gets just a toast.
                        if (target != null && target.exists()) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "baseFileProvider", target));
                            } else {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(target));
                            }
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, target.getName());
                            // A wildcard MIME type lets the chooser list any app that accepts a
                            // stream, whatever the file's extension.
                            shareIntent.setType("*/*");
                            startActivity(Intent.createChooser(shareIntent, "分享到："));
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
    public void onConfigSent(DownloadConfigBean.ContentBean content) {
        // A successful email send shows this toast, then closes the screen.
        ToastUtils.showShort("配置文件发送成功");
        finish();
    }

    /**
     * The row is hidden when the address fails the StringUtils.isEmpty check.
     */
    @Override
    public void showLastEmail(LastConBean.ContentBean content) {
        lastEmail = content.getEmail();
        if (!StringUtils.isEmpty(lastEmail)) {
            relLastEmail.setVisibility(View.VISIBLE);
            tvLastEmailAddr.setText(String.format("上次填写的邮箱：%s", lastEmail));
        } else {
            relLastEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Also reached from the early exit in initData, before usbHelper is created, which is why it
     * is null-checked. Removing all uiHandler messages stops a pending 4097 from reading the stick
     * after the screen has finished.
     */
    @Override
    public void finish() {
        if (usbHelper != null) {
            usbHelper.unregisterReceiver();
        }

        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        super.finish();
    }

    /**
     * Reads the stick off the main thread: it lists the root files, then reports usage of
     * partition 0. Any exception, including get(0) on an empty partition list, is printed and
     * udiskReady is not set.
     */
    private void loadUsbStorageInfo(UsbDevice usbDevice) {
        fileSystem = usbHelper.findStorageDevice(usbDevice);
        new Thread() {
            @Override
            public void run() {
                try {
                    usbHelper.listRootFiles(fileSystem);

                    FileSystem volume = fileSystem.getPartitions().get(0).getFileSystem();
                    final long capacity = volume.getCapacity();
                    long freeSpace = volume.getFreeSpace();
                    long occupiedSpace = volume.getOccupiedSpace();
                    Log.i(getPackageName(), String.format("getReadUsbPermission: \n总空间(capacity)：%s\n剩余空间(freeSpace)：%s\n占用空间(occupiedSpace)：%s", capacity, freeSpace, occupiedSpace));
                    // Used space is capacity minus free space; getOccupiedSpace is only logged.
                    // Megabytes come from integer division, so 1572864000 bytes shows as 1500 MB
                    // and partial megabytes are dropped.
                    long usedSpace = capacity - freeSpace;
                    float percent = (usedSpace * 100f) / capacity;
                    final String useInfo = String.format("已使用/总存储(%.2f%%): %s MB / %s MB", percent, usedSpace / 1024 / 1024, capacity / 1024 / 1024);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvUdiskInfo.setText("当前状态：\n" + useInfo);
                            tvCloseUsb.setVisibility(View.VISIBLE);
                        }
                    });

                    // Set last, after the status update has been posted, so a failure in any step
                    // above keeps the USB export button blocked.
                    udiskReady = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
