/*
 * Lets the user export one group's data in three ways: by email, by writing it to a USB stick, or
 * by sharing it to another app. initData reads the group code and export time from the Intent,
 * asks ExportFilePresenter for the last used email, and starts USB permission handling through
 * UsbDownloader; once permission is granted, the device is mounted after a 500 ms Handler delay.
 * Taps in onClick call the presenter, which answers through the ExportFileView callbacks:
 * onExportSuccess for email, showDownloadFile to copy the file onto the stick, and showShareFile
 * to fetch it into the cache and open a share chooser. The usbReady flag is set only after a mount
 * succeeds, and the USB download checks it.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export;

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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;
import com.dranevel.yuanwang.utils.usb.USBBroadCastReceiver;
import com.dranevel.yuanwang.utils.usb.UsbDownloader;

import util.ClickGuard;
import download.Downloader;
import com.github.mjdev.libaums.fs.FileSystem;
import session.UserSession;
import com.github.mjdev.libaums.partition.Partition;

import java.io.File;
import java.util.List;

/**
 * 数据导出
 */

public class ExportFileActivity extends BaseActivity<ExportFilePresenter> implements ExportFileView {
    /**
     * Export key from the Intent extra "group_code"; initData closes the screen when it is empty,
     * and every presenter request passes it.
     */
    private String groupCode;
    /**
     * Re-read from UserSession right before each request rather than kept from the first read.
     */
    private String token;
    /**
     * Taken from the "exp_time" extra and, unlike groupCode, passed to the presenter without any
     * check.
     */
    private String expTime;
    private String inputEmail;
    /**
     * Last used address from the server; tapping tvInputLastEmail copies it into etEmail.
     */
    private String lastEmail;

    @BindView(R.id.btnSureSendEmail)
    Button btnSureSendEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvLastEmailAddr)
    TextView tvLastEmailAddr;
    @BindView(R.id.tvInputLastEmail)
    TextView tvInputLastEmail;
    @BindView(R.id.relLastEmail)
    RelativeLayout relLastEmail;
    @BindView(R.id.btnSureDownload)
    Button btnSureDownload;
    @BindView(R.id.relT)
    RelativeLayout relT;
    @BindView(R.id.tvCloseUsb)
    TextView tvCloseUsb;
    @BindView(R.id.tvUdiskInfo)
    TextView tvUdiskInfo;
    @BindView(R.id.linStatus)
    LinearLayout linStatus;
    @BindView(R.id.btnSureShare)
    Button btnSureShare;

    /**
     * Device whose permission was granted; the delayed mount reads it, and the close link sets it
     * to null, so a mount message still pending then does nothing.
     */
    private UsbDevice usbDevice;
    private UsbDownloader usbHelper;
    /**
     * True only after mountUsbDevice has read the first partition; permission denial, detach and
     * the close link reset it, and btnSureDownload refuses to start while it is false.
     */
    private boolean usbReady;
    /**
     * Set by mountUsbDevice and cleared on detach.
     */
    private UsbMassStorageDevice storageDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_file;
    }

    /**
     * Hides the last-email row when StringUtils.isEmpty(lastEmail) holds. lastEmail is kept either way for the
     * fill-in link.
     */
    @Override
    public void showLastEmail(LastConBean.ContentBean content) {
        lastEmail = content.getEmail();
        if (StringUtils.isEmpty(lastEmail)) {
            relLastEmail.setVisibility(View.GONE);
        } else {
            relLastEmail.setVisibility(View.VISIBLE);
            tvLastEmailAddr.setText(String.format("上次填写的邮箱：%s", lastEmail));

        }
    }

    @Override
    protected void initView() {
        setupToolbar("导出文件", true, false, null);
    }

    @Override
    public void onExportSuccess(String returnInfo) {
        // Shows the server's returnInfo text, then closes the screen after the email export.
        ToastUtils.showShort(returnInfo);
        finish();
    }

    @Override
    protected void initData() {
        groupCode = getIntent().getStringExtra("group_code");
        expTime = getIntent().getStringExtra("exp_time");
        // Without a group code no request can be built, so the screen closes before the presenter
        // or USB setup runs; finish() then sees usbHelper still null, which is why it checks for
        // null.
        if (StringUtils.isEmpty(groupCode)) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        token = UserSession.getUserToken();
        // The request runs asynchronously, and its answer arrives in showLastEmail.
        presenter.loadLastEmail(token);
        // Attach asks for permission; grant stores the device and posts message 0X1001 with a 500
        // ms delay instead of mounting at once; denial and detach clear usbReady, and detach also
        // resets the status text and hides the close link.
        usbHelper = new UsbDownloader(this, new USBBroadCastReceiver.UsbEventListener() {
            @Override
            public void onPermissionGranted(UsbDevice usbDevice) {
                if (usbDevice != null) {
                    ExportFileActivity.this.usbDevice = usbDevice;
                    handler.sendEmptyMessageDelayed(0X1001, 500);
                }
            }

            @Override
            public void onPermissionDenied(UsbDevice usbDevice) {
                usbReady = false;
            }

            @Override
            public void onDetached(UsbDevice usbDevice) {
                usbReady = false;
                tvUdiskInfo.setText("当前状态：未检测到U盘");
                tvCloseUsb.setVisibility(View.GONE);
                storageDevice = null;
            }

            @Override
            public void onAttached(UsbDevice usbDevice) {
                usbHelper.requestPermissions();
            }
        });
        // Also called here, outside onAttached, so permission is requested at startup without
        // waiting for an attach event.
        usbHelper.requestPermissions();

        // showShareFile saves its downloads into this fileCache folder, so the folder is created
        // before any share can start.
        FileUtils.createOrExistsDir(getCacheDir().getPath() + File.separator + "fileCache");
    }

    /**
     * Only message 0X1001 is handled, and only while usbDevice is still set; finish() removes all
     * pending messages, so a delayed mount never runs after the screen closes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0X1001 && usbDevice != null) {
                mountUsbDevice(usbDevice);//挂载
            }
        }
    };

    /**
     * Looks up the storage device on the calling thread, then reads its file system on a new
     * thread; any exception there is only printed, which skips the usbReady assignment and leaves
     * the status text as it was.
     */
    private void mountUsbDevice(UsbDevice usbDevice) {
        storageDevice = usbHelper.findStorageDevice(usbDevice);
        new Thread() {
            @Override
            public void run() {
                try {
                    usbHelper.listRootFiles(storageDevice);
                    // Only the first partition is read for the capacity figures.
                    FileSystem usbStorageInfo = storageDevice.getPartitions().get(0).getFileSystem();
                    final long capacity = usbStorageInfo.getCapacity();//总空间(capacity)
                    final long freeSpace = usbStorageInfo.getFreeSpace();//剩余空间(freeSpace)
                    long occupiedSpace = usbStorageInfo.getOccupiedSpace();//占用空间(occupiedSpace)
                    Log.i(getPackageName(), String.format("getReadUsbPermission: \n总空间(capacity)：%s\n剩余空间(freeSpace)：%s\n占用空间(occupiedSpace)：%s",
                            capacity, freeSpace, occupiedSpace));
                    // Example: capacity 8589934592 and freeSpace 6442450944 bytes leave 2147483648
                    // used, shown as 25.00% with 2048 MB of 8192 MB; the percentage uses float
                    // math, while the MB values are whole numbers from dividing the long by 1024
                    // twice.
                    final String info = String.format("已使用/总存储(%.2f%%): %s MB / %s MB", (capacity - freeSpace) * 100f / (capacity), (capacity - freeSpace) / 1024 / 1024, capacity / 1024 / 1024);
                    // The text is computed on the worker thread but set on the UI thread, because
                    // views may only be touched there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvUdiskInfo.setText("当前状态：\n" + info);
                            tvCloseUsb.setVisibility(View.VISIBLE);
                        }
                    });
                    usbReady = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected ExportFilePresenter createPresenter() {
        return new ExportFilePresenter(this);
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void finish() {
        // usbHelper is null when initData closed the screen early; otherwise its USB receiver is
        // unregistered before the activity goes away.
        if (usbHelper != null) {
            usbHelper.unregisterReceiver();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    @OnClick({R.id.btnSureSendEmail, R.id.tvInputLastEmail, R.id.btnSureDownload, R.id.tvCloseUsb,R.id.btnSureShare})
    public void onClick(View view) {
        // Each request re-reads the token; email and USB download are checked first, while sharing
        // does not need a USB stick.
        switch (view.getId()) {
            case R.id.btnSureSendEmail:
                // The empty check runs before the RegexUtils.isEmail format check, so each case gets its own
                // message.
                inputEmail = etEmail.getText().toString();
                if (StringUtils.isEmpty(inputEmail)) {
                    ToastUtils.showShort("请输入接收文件的邮箱地址");
                    return;
                }
                if (!RegexUtils.isEmail(inputEmail)) {
                    ToastUtils.showShort("输入的邮箱有误，请检查后修改");
                    return;
                }
                token = UserSession.getUserToken();
                presenter.sendExportEmail(token, groupCode, expTime, inputEmail);
                break;
            case R.id.tvInputLastEmail:
                etEmail.setText(lastEmail);
                break;
            case R.id.btnSureDownload:
                // usbReady turns true only after a successful mount; request type 1 makes the
                // presenter call showDownloadFile.
                if (!usbReady) {
                    ToastUtils.showShort("请检查U盘是否插入，请拔出再插入");
                    return;
                }
                token = UserSession.getUserToken();
                presenter.exportFile(token, groupCode, expTime, 1);
                break;
            case R.id.tvCloseUsb:
                try {
                    //关闭usb设备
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
            case R.id.btnSureShare:
                // A tap for which ClickGuard.isFastClick returns true is dropped, so rapid
                // repeated taps do not start several downloads and choosers.
                if(ClickGuard.isFastClick()){
                    return;
                }
                token = UserSession.getUserToken();
                // Type 2 routes the answer to showShareFile.
                presenter.exportFile(token, groupCode, expTime, 2);
                break;
        }
    }

    @Override
    public void showDownloadFile(MgxBean.ContentBean content) {
        // The URL must be non-empty and have at least one character after its last dot:
        // "…/report.xlsx" passes with suffix "xlsx" and file name "report.xlsx", while "…/report."
        // is rejected. The file name is everything after the last slash, or the whole URL when
        // there is no slash.
        String url = content.getMgxfiles();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址解析错误,url=null");
            return;
        }
        int index = url.lastIndexOf(".");
        if (index == -1) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }
        String suffixType = url.substring(index + 1);
        if (suffixType.length() == 0) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // UsbDownloader writes the file into the "HQ-MGXFiles" folder on the stick; each callback
        // posts its view work with runOnUiThread, so it works whichever thread calls it.
        usbHelper.downloadFile("HQ-MGXFiles", fileName, url, new UsbDownloader.DownloadListener() {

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
            public void onSuccess(final String notice) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Re-reads the first partition after the write so the status line shows
                        // the new usage, using the same formula as mountUsbDevice.
                        List<Partition> partitions = usbHelper.findStorageDevice(usbDevice).getPartitions();
                        if (partitions != null && partitions.size() > 0) {
                            Partition usbPartition = partitions.get(0);
                            FileSystem usbStorageInfo = usbPartition.getFileSystem();
                            final long capacity = usbStorageInfo.getCapacity();//总空间(capacity)
                            final long freeSpace = usbStorageInfo.getFreeSpace();//剩余空间(freeSpace)
                            Log.i(getPackageName(), String.format("getReadUsbPermission: \n总空间(capacity)：%s\n剩余空间(freeSpace)：%s",
                                    capacity, freeSpace));
                            String info = String.format("已使用/总存储(%.2f%%): %s MB / %s MB", (capacity - freeSpace) * 100f / (capacity), (capacity - freeSpace) / 1024 / 1024, capacity / 1024 / 1024);
                            tvUdiskInfo.setText("当前状态：\n" + info);
                        }
                        // A dialog that cannot be cancelled shows the downloader's notice; only
                        // its button closes it.
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage(notice)
                                .setCancelable(false)
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                //do nothing
            }
        });
    }

    @Override
    public void showShareFile(MgxBean.ContentBean content) {
        // Uses the same URL checks and file name rule as showDownloadFile, but saves the file into
        // the app's fileCache folder and then hands it to a share chooser.
        String url = content.getMgxfiles();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址解析错误,url=null");
            return;
        }
        int index = url.lastIndexOf(".");
        if (index == -1) {
            ToastUtils.showShort("下载地址错误！");
            return;
        }
        String suffixType = url.substring(index + 1);
        if (suffixType.length() == 0) {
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
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                        // If the file is missing after a reported success, a toast is shown
                        // instead of the chooser.
                        if (file != null && file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "baseFileProvider", file));
                            } else {
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            }
                            intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                            intent.setType("*/*");
                            startActivity(Intent.createChooser(intent, "分享到："));
                        } else {
                            ToastUtils.showShort("分享的文件不存在");
                        }


                    }

                    @Override
                    public void onFailure(Exception ex) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }
                }).start();
    }
}
