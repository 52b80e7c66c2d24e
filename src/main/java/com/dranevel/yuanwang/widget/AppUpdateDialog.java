/*
 * Shows an app-update dialog built from a version record and drives the download and install of
 * the new APK. showUpdateDialog stores the URL, detail text and forced-update flag, builds the
 * dialog and keeps its views in fields. The confirm button asks for storage permission before it
 * creates a downloader, and the downloader's callbacks update those stored views. The separate
 * download button installs the saved APK if it exists, or starts the downloader again. All this
 * state lives in one shared instance, so each showUpdateDialog call replaces what the previous
 * call set.
 */
package com.dranevel.yuanwang.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.VersionBean;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.util.List;


public class AppUpdateDialog {

    public static AppUpdateDialog instance;

    /**
     * Creates the single shared instance on the first call and returns that same object on every
     * later call.
     */
    public static AppUpdateDialog getInstance() {
        if (instance == null) {
            instance = new AppUpdateDialog();
        }
        return instance;
    }
    private ProgressBar progressBar;
    private Button confirmButton, cancelButton, downloadButton;
    private TextView progressText;
    private LinearLayout progressLayout;

    private File apkFile;
    private String downloadUrl = "";
    private String appDetail = "";
    private AppUpdater downloader;

    /**
     * True when the version record marks the update mandatory; this keeps the cancel button hidden
     * and changes how the dialog is shown and closed.
     */
    private Boolean forceUpdate = false;

    /**
     * Runs only after a confirm click, and the download starts inside onGranted, so nothing is
     * fetched until storage permission is granted.
     */
    private void requestPermissionAndDownload(Context context, View v) {
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // Replaces the buttons with the progress area and disables the download button so
                // a second download cannot be started while one runs.
                progressLayout.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.INVISIBLE);
                cancelButton.setVisibility(View.INVISIBLE);
                downloadButton.setEnabled(false);
                // A new downloader is built for every granted request, using the URL stored by
                // showUpdateDialog; the field keeps it so installOrDownload can start it again.
                downloader =
                        new AppUpdater.Builder()
                                .setUrl(downloadUrl)
                                .build(context);
                downloader.setUpdateCallback(new UpdateCallback() {

                    @Override
                    public void onError(Exception e) {
                        // Re-enables retry, and the cancel button comes back only for optional
                        // updates, so a forced update cannot be skipped after a failure.
                        downloadButton.setEnabled(true);
                        if (!forceUpdate) {
                            cancelButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDownloading(boolean b) {
                    }

                    @Override
                    public void onProgress(long current, long total, boolean isChange) {
                        progressBar.setMax((int) total);
                        progressBar.setProgress((int) current);
                        // The percentage is computed as current * 100 / total in long arithmetic
                        // before the int cast, so 5,000,000 of 20,000,000 bytes shows 25%.
                        progressText.setText((int) (current * 100L / total) + "%");
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onStart(String msg) {
                        progressBar.setProgress(0);
                        downloadButton.setEnabled(false);
                    }

                    @Override
                    public void onFinish(File apkFile) {
                        // Keeping the finished file lets the download button install it later
                        // instead of downloading it again.
                        AppUpdateDialog.this.apkFile = apkFile;
                        progressText.setText("100%");
                        // Optional updates close the dialog once the download is done; forced ones
                        // keep it open and re-enable the download button, which then installs the
                        // saved file.
                        if (!forceUpdate) {
                            AppDialog.INSTANCE.dismissDialog();
                        } else {
                            downloadButton.setEnabled(true);
                        }
                    }

                });
                downloader.start();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // A permanent denial can only be changed in system settings, so a dialog offers to
                // open the app details screen; an ordinary denial just shows a short toast.
                if (deniedForever.size() > 0) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("更新需要存储权限，请允许。")
                            .setCancelable(true)
                            .setPositiveButton("好的，去设置",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PermissionUtils.launchAppDetailsSettings();
                                        }
                                    })
                            .show();
                } else if (denied.size() > 0) {
                    ToastUtils.showShort("权限获取失败！");
                }
            }
        }
        ).request();
    }

    // 已下载则安装，否则重新下载
    private void installOrDownload(View v) {
        // apkFile is set only in onFinish, so until a download has finished, a click here starts
        // the downloader again.
        if (FileUtils.isFileExists(apkFile)) {
            AppUtils.installApp(apkFile);
        } else {
            downloader.start();
        }
    }

    // 根据新版本信息显示更新对话框
    public void showUpdateDialog(Context context, VersionBean.ContentBean bean) {
        // These fields are overwritten here because the permission and download callbacks read
        // them later, and they must use this record's values.
        downloadUrl = bean.getDownload_url();
        appDetail = bean.getApp_detail();
        // Only the string "1" makes the update forced; any other value, including null, leaves it
        // optional.
        if ("1".equals(bean.getUp_must())) {
            forceUpdate = true;
        } else {
            forceUpdate = false;
        }
        AppDialogConfig builder = new AppDialogConfig(context);
        builder.setLayoutId(R.layout.update_dialog_layout) // 自定义显示的布局
                .setCancelId(R.id.update_btn_cancel) // 取消按钮的ID
                .setContentId(R.id.update_app_msg) // 显示apk信息内容的TextView的ID
                .setOkId(R.id.update_btn_ok) // 确认按钮的ID
                .setTitleId(R.id.cl)
                .setTitle("【新版本】 " + bean.getApp_version()) // 设置新版本名称显示在界面上的TextView内容
                .setOk("立即升级") // 设置确认按钮的文本内容
                .setContent(appDetail.replace("\r", "")) // 设置apk信息内容
                .setOnClickOk(v -> requestPermissionAndDownload(context, v)); // 点击确认按钮的事件
        // The views are looked up on the config's view and kept in fields because the download
        // callbacks update them from outside this method.
        progressBar = builder.getView(context).findViewById(R.id.pb);
        confirmButton = builder.getView(context).findViewById(R.id.update_btn_ok);
        cancelButton = builder.getView(context).findViewById(R.id.update_btn_cancel);
        progressText = builder.getView(context).findViewById(R.id.update_btn_progress);
        progressLayout = builder.getView(context).findViewById(R.id.progressLayout);
        downloadButton = builder.getView(context).findViewById(R.id.downloadButton);
        TextView textView = builder.getView(context).findViewById(R.id.update_app_msg);
        // Lets long release notes scroll inside their TextView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        builder.getView(context).findViewById(R.id.downloadButton).setOnClickListener(v -> {
            installOrDownload(v);
        });
        // Forced updates hide cancel and pass false to showDialog; optional updates show cancel
        // and pass true.
        if (forceUpdate) {
            builder.setHideCancel(true);
            AppDialog.INSTANCE.showDialog(context, builder, false);
        } else {
            builder.setHideCancel(false);
            AppDialog.INSTANCE.showDialog(context, builder, true);
        }
    }
}
