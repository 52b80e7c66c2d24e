/*
 * Turns USB broadcasts into calls on one UsbEventListener. Attach and detach intents become
 * onAttached and onDetached, and the custom permission action becomes granted or denied depending
 * on its boolean extra. The listener is read at each broadcast, so events that arrive before
 * setListener is called are dropped.
 */
package com.dranevel.yuanwang.utils.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class USBBroadCastReceiver extends BroadcastReceiver {


    /**
     * onPermissionDenied may receive a null device, because the denied branch does not check the
     * device extra.
     */
    public interface UsbEventListener {
        void onAttached(UsbDevice usbDevice);
        void onDetached(UsbDevice usbDevice);
        void onPermissionGranted(UsbDevice usbDevice);
        void onPermissionDenied(UsbDevice usbDevice);
    }

    private UsbEventListener listener;
    public void setListener(UsbEventListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                UsbDevice attachedDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (attachedDevice != null && listener != null) {
                    listener.onAttached(attachedDevice);
                }
                break;

            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                UsbDevice detachedDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (detachedDevice != null && listener != null) {
                    listener.onDetached(detachedDevice);
                }
                break;

            // This action string must match the one UsbDownloader uses for its permission filter
            // and PendingIntent, or permission results never reach this branch.
            case "com.android.example.USB_PERMISSION":
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A broadcast without this extra defaults to false and is reported as a denial.
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (permission) {
                    if (usbDevice != null && listener != null) {
                        listener.onPermissionGranted(usbDevice);
                    }
                } else {
                    if (listener != null) {
                        listener.onPermissionDenied(usbDevice);
                    }
                }
                break;
        }
    }
}
