/*
 * Gives access to USB mass-storage drives through libaums and saves HTTP downloads onto the first
 * partition of a drive. The constructor registers a USBBroadCastReceiver for attach, detach and
 * permission broadcasts. requestPermissions lists the devices and asks UsbManager for access, and
 * the answers reach the listener asynchronously. listRootFiles opens a device and stores its root
 * directory in currentFileSystem, which downloadFile needs and closeDevice clears. downloadFile
 * streams the OkHttp response body into a file on the drive on OkHttp's callback thread and
 * reports through DownloadListener.
 */
package com.dranevel.yuanwang.utils.usb;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mjdev.libaums.partition.Partition;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import usbdrive.UsbDrive;

public class UsbDownloader {
    /**
     * Handed to the receiver, so it gets the attach, detach and permission events.
     */
    private USBBroadCastReceiver.UsbEventListener listener;
    /**
     * Root directory of the device opened by listRootFiles. It is null before that and after
     * closeDevice, and downloadFile refuses to start while it is null.
     */
    private UsbFile currentFileSystem = null;
    private Context context;
    private USBBroadCastReceiver receiver;
    /**
     * Set by the last requestPermissions call. findStorageDevice searches only this array, so
     * devices attached later are not found until requestPermissions runs again.
     */
    private UsbMassStorageDevice[] storageDevices;
    private boolean downloading;
    /**
     * Set on every attempt that passes the throttle, even if the attempt is then rejected for a
     * missing file system or a download already running.
     */
    private long lastDownloadTime;

    public UsbDownloader(Context context,USBBroadCastReceiver.UsbEventListener listener){
        this.context = UsbDrive.context(context);
        this.listener = listener;
        registerReceivers();
    }

    private void registerReceivers(){
        receiver = new USBBroadCastReceiver();
        receiver.setListener(listener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The same receiver instance is registered under two filters, so one unregisterReceiver
        // call removes both.
        context.registerReceiver(receiver,filter);

        // 注册权限请求广播接收器
        IntentFilter permissionFilter = new IntentFilter("com.android.example.USB_PERMISSION");
        // From API 33 the permission receiver is registered as not exported. It therefore only
        // gets broadcasts sent to this app, such as the package-targeted intent built in
        // requestPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, permissionFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, permissionFilter);
        }
    }

    public void unregisterReceiver(){
        context.unregisterReceiver(receiver);
    }

    /**
     * Every mass-storage device present gets its own permission request. The results arrive later
     * as the custom broadcast, not in the returned array.
     */
    public UsbMassStorageDevice [] requestPermissions(){
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        storageDevices = UsbMassStorageDevice.getMassStorageDevices(context);
        Intent permissionBroadcast = new Intent("com.android.example.USB_PERMISSION");
        permissionBroadcast.setPackage(context.getPackageName());
        // FLAG_MUTABLE lets the system add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to this
        // intent before it is sent; the receiver reads both.
        PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0,
                permissionBroadcast,
                PendingIntent.FLAG_MUTABLE);
        for (UsbMassStorageDevice storageDevice : storageDevices){
            usbManager.requestPermission(storageDevice.getUsbDevice(), permissionIntent);
        }
        return storageDevices;
    }

    /**
     * Matches by UsbDevice equality against the cached array and returns null when no entry
     * matches.
     */
    public UsbMassStorageDevice findStorageDevice(UsbDevice usbDevice){
        for (UsbMassStorageDevice storageDevice : storageDevices){
            if (usbDevice.equals(storageDevice.getUsbDevice())){
                return storageDevice;
            }
        }
        return null;
    }

    /**
     * Initialises the device and opens only partition 0. On an IOException the stack trace is
     * printed and an empty list is returned, though currentFileSystem may already hold the root if
     * only listFiles failed.
     */
    public ArrayList<UsbFile> listRootFiles(UsbMassStorageDevice storageDevice){
        ArrayList<UsbFile> list = new ArrayList<>();
        try {
            storageDevice.init();
            Partition partition = storageDevice.getPartitions().get(0);
            currentFileSystem = partition.getFileSystem().getRootDirectory();
            UsbFile [] fi = currentFileSystem.listFiles();
            Collections.addAll(list, fi);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Closes the matching device and drops both the root and the device array. listRootFiles and
     * requestPermissions must therefore run again before another download. Any exception,
     * including a null match, is only printed.
     */
    public void closeDevice(UsbDevice usbDevice){
        try {
            UsbMassStorageDevice d = findStorageDevice(usbDevice);
            d.close();
            currentFileSystem = null;
            storageDevices = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a request was queued. false means it was throttled, no drive is open,
     * or a download is running. path names a directory under the root (null means the root
     * itself), and targetName is the file created there.
     */
    public boolean downloadFile(final String path, final String targetName,String url, final DownloadListener listener) {
        // Throttle: with attempts at 0 ms and 2500 ms, the second is refused; an attempt at 3000
        // ms passes.
        if (System.currentTimeMillis() - lastDownloadTime < 3000) {
            ToastUtils.showShort("请勿频繁下载");
            return false;
        }

        lastDownloadTime = System.currentTimeMillis();

        if (currentFileSystem == null){
            return  false;
        }
        
        // downloading becomes true as the request is queued and false once it ends.
        if (downloading){
            ToastUtils.showShort("正在下载，请勿重复操作");
            return  false;
        }
        
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        // onStart runs on the caller's thread before queueing; the other DownloadListener
        // callbacks run on OkHttp's callback thread.
        if (listener != null){
            listener.onStart();
        }

        downloading = true;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call,  IOException e) {
                downloading = false;
                if (listener != null){
                    listener.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 proceeds. Any other code, including other 2xx codes, reports
                // onFailure without reading the body.
                if (response.code() != 200){
                    downloading = false;
                    ToastUtils.showShort("下载失败，请重试");
                    if (listener != null){
                        listener.onFailure();
                    }
                    return;
                }
                InputStream is = null;
                byte[] b = new byte[2048];
                int len;

                OutputStream outputStream = null;
                String dirName = targetName;
                try {
                    UsbFile parent = currentFileSystem;
                    if (path != null) {
                        // An existing entry named path is reused; otherwise a directory with that
                        // name is created.
                        parent = currentFileSystem.search(path);
                        if(parent == null) {
                            parent = currentFileSystem.createDirectory(path);
                        }
                    }
                    // Any existing entry with the target name is deleted first, so createFile
                    // starts a fresh file.
                    UsbFile targetDir = parent.search(dirName);
                    if(targetDir != null) {
                        targetDir.delete();
                    }
                    UsbFile targetFile = parent.createFile(dirName);
                    outputStream = new UsbFileOutputStream(targetFile);

                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    long sum = 0;
                    while ((len = is.read(b)) != -1) {
                        outputStream.write(b, 0, len);
                        sum += len;
                        // Percentage of bytes read against Content-Length: 1024 of 4096 bytes
                        // gives 25. When the length is unknown, contentLength is -1 and the value
                        // comes out negative.
                        int progress = (int) (sum * 1.0f / total * 100);
                        if (listener != null){
                            listener.onProgress(progress);
                        }
                    }
                    outputStream.flush();
                    if (listener != null){
                        listener.onSuccess(String.format("下载完成，文件保存在U盘【%s】目录下%s", path, dirName));
                    }
                } catch (IOException e) {
                    downloading = false;
                    if (listener != null){
                        listener.onFailure();
                    }
                    ToastUtils.showLong(String.format("下载失败[%s]",e.getMessage()));
                } finally {
                    // Runs on every exit from the try, including success and exceptions not caught
                    // above. Each stream is closed in its own try, so a failure closing one still
                    // closes the other.
                    downloading = false;
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (outputStream != null)
                            outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }
        });

        return true;
    }

    /**
     * onProgress receives a percentage computed from Content-Length; onSuccess receives a
     * ready-made message naming the directory and file.
     */
    public interface DownloadListener{
        void onStart();
        void onFailure();
        void onProgress(int progress);
        void onSuccess(String s);
    }
}
