// Stand-in for a USB flash drive plugged into the phone (hardware these machines lack): an 8 MB FAT32 image file in the
// cache folder, offered to the real libaums as a USB mass-storage device (bulk-only transport carrying SCSI block
// commands) through a UsbManager and UsbDeviceConnection of its own; libaums' own FileBlockDeviceDriver holds the image.
package usbdrive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.github.mjdev.libaums.driver.ByteBlockDevice;
import com.github.mjdev.libaums.driver.file.FileBlockDeviceDriver;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.fat32.Fat32FileSystem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

/** insert / eject / read for tests and users; context() is the seam UsbDownloader reaches the drive through. */
public final class UsbDrive {
    private static final int BLOCK = 512, SECTORS = 16384;
    private static UsbDevice device;
    private static File image;
    private static FileBlockDeviceDriver blocks;

    /** base, except that while a drive is plugged in its USB service lists that drive. */
    public static Context context(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                return Context.USB_SERVICE.equals(name) && device != null ? new Manager(getBaseContext()) : super.getSystemService(name);
            }
        };
    }

    /** Plugs in an empty, freshly formatted drive and announces it (ACTION_USB_DEVICE_ATTACHED). */
    public static void insert(Context context) throws IOException {
        image = new File(context.getCacheDir(), "usbdrive.img");
        format(image);
        blocks = new FileBlockDeviceDriver(image);
        UsbInterface storage = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80);
        storage.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(new UsbInterface[]{storage});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0, "YW", "USB DRIVE", "1.0",
                new UsbConfiguration[]{configuration}, "0001", false, false, false, false, false).build(new IUsbSerialReader.Default());
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /** Pulls the drive out: its open connection fails from now on, and the detach is announced. */
    public static void eject(Context context) {
        UsbDevice gone = device;
        device = null;
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, gone));
    }

    /** The bytes of the file at path on the drive (e.g. "HQ-PatternFile/a.dat"), or null when there is none. */
    public static byte[] read(String path) throws IOException {
        UsbFile file = Fat32FileSystem.read(new ByteBlockDevice(new FileBlockDeviceDriver(image))).getRootDirectory().search(path);
        if (file == null) return null;
        byte[] data = new byte[(int) file.getLength()];
        file.read(0, ByteBuffer.wrap(data));
        return data;
    }

    /** Boot sector, FS info sector and two FATs of a FAT32 volume with 4 KB clusters; the root directory is cluster 2. */
    private static void format(File image) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(64 * BLOCK).order(ByteOrder.LITTLE_ENDIAN);
        b.put(0, (byte) 0xEB).put(1, (byte) 0x58).put(2, (byte) 0x90).putShort(11, (short) BLOCK).put(13, (byte) 8)
                .putShort(14, (short) 32).put(16, (byte) 2).put(21, (byte) 0xF8).putInt(32, SECTORS).putInt(36, 16)
                .putInt(44, 2).putShort(48, (short) 1).putShort(50, (short) 6).put(66, (byte) 0x29).putShort(510, (short) 0xAA55);
        byte[] names = "USB DRIVE  FAT32   ".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < names.length; i++) b.put(71 + i, names[i]); // volume label, then the type at 82
        b.putInt(BLOCK, 0x41615252).putInt(BLOCK + 484, 0x61417272).putInt(BLOCK + 488, 2039).putInt(BLOCK + 492, 3)
                .putInt(BLOCK + 508, 0xAA550000);
        for (int fat : new int[]{32 * BLOCK, 48 * BLOCK}) b.putInt(fat, 0x0FFFFFF8).putInt(fat + 4, 0x0FFFFFFF).putInt(fat + 8, 0x0FFFFFFF);
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            f.setLength(0);
            f.setLength((long) SECTORS * BLOCK);
            f.write(b.array());
        }
    }

    /** The USB service while the drive is in: lists it, grants permission at once and opens it. */
    private static class Manager extends UsbManager {
        private final Context context;

        Manager(Context context) {
            super(context, null);
            this.context = context;
        }

        @Override
        public HashMap<String, UsbDevice> getDeviceList() {
            HashMap<String, UsbDevice> list = new HashMap<>();
            if (device != null) list.put(device.getDeviceName(), device);
            return list;
        }

        @Override
        public boolean hasPermission(UsbDevice usbDevice) {
            // Granted with no request made; Android answers true only once the user or a device
            // filter has granted it.
            return usbDevice.equals(device);
        }

        @Override
        public void requestPermission(UsbDevice usbDevice, PendingIntent pi) {
            try {
                // No dialog is shown; Android asks the user and sends their choice.
                pi.send(context, 0, new Intent().putExtra(EXTRA_DEVICE, usbDevice).putExtra(EXTRA_PERMISSION_GRANTED, true));
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }

        @Override
        public UsbDeviceConnection openDevice(UsbDevice usbDevice) {
            return usbDevice.equals(device) ? new Connection(usbDevice) : null;
        }
    }

    /** Bulk-only transport: a 31-byte command block out, data in or out, a 13-byte status block in. */
    private static class Connection extends UsbDeviceConnection {
        private byte[] in = new byte[0], status = new byte[13], writeData;
        private int inAt, written, tag;
        private long writeAt;

        Connection(UsbDevice usbDevice) {
            super(usbDevice);
        }

        @Override
        public boolean claimInterface(UsbInterface intf, boolean force) {
            // Always succeeds and ignores force; Android can fail when a kernel driver holds the
            // interface and force is false.
            return true;
        }

        @Override
        public boolean releaseInterface(UsbInterface intf) {
            return true;
        }

        /**
         * Releases nothing, so transfers still work after close; Android's closed connection fails
         * them.
         */
        @Override
        public void close() {
        }

        /** GET MAX LUN: the buffer's 0 means one unit. */
        @Override
        public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
            // Android sends the request to the device; here any request is reported done, and
            // buffer is left as the caller filled it.
            return length;
        }

        /** One drive: transfers of all its connections are served one at a time. */
        @Override
        public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            // timeout is ignored; Android gives up after that many milliseconds.
            synchronized (UsbDrive.class) {
                return transfer(endpoint, buffer, offset, length);
            }
        }

        private int transfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length) {
            if (device == null) return -1;
            try {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    byte[] from = inAt < in.length ? in : status;
                    int at = from == in ? inAt : 0, n = Math.min(length, from.length - at);
                    System.arraycopy(from, at, buffer, offset, n);
                    inAt += from == in ? n : 0;
                    return n;
                }
                if (writeData != null) {
                    System.arraycopy(buffer, offset, writeData, written, length);
                    written += length;
                    if (written == writeData.length) {
                        blocks.write(writeAt, ByteBuffer.wrap(writeData));
                        writeData = null;
                        reply(new byte[0]);
                    }
                    return length;
                }
                byte[] cbw = Arrays.copyOfRange(buffer, offset, offset + length);
                tag = ByteBuffer.wrap(cbw).order(ByteOrder.LITTLE_ENDIAN).getInt(4);
                // The data size comes from the CBW's transfer length, not from the block count in
                // the READ(10) or WRITE(10) command as on a real drive.
                byte[] data = new byte[ByteBuffer.wrap(cbw).order(ByteOrder.LITTLE_ENDIAN).getInt(8)];
                long lba = ByteBuffer.wrap(cbw, 17, 4).getInt() & 0xFFFFFFFFL;
                switch (cbw[15] & 0xFF) {
                    case 0x25: // READ CAPACITY(10)
                        ByteBuffer.wrap(data).putInt(SECTORS - 1).putInt(BLOCK);
                        break;
                    case 0x28: // READ(10)
                        blocks.read(lba, ByteBuffer.wrap(data));
                        break;
                    case 0x2A: // WRITE(10): the data follows
                        writeData = data;
                        writeAt = lba;
                        written = 0;
                        return length;
                    default: // INQUIRY (all zero: a direct-access block device), TEST UNIT READY, REQUEST SENSE
                }
                reply(data);
                return length;
            } catch (IOException e) {
                return -1;
            }
        }

        private void reply(byte[] data) {
            in = data;
            inAt = 0;
            // Only the signature and tag are written, so residue and status stay zero and every
            // command, unsupported ones included, reports success, where a real drive fails
            // commands it does not support.
            ByteBuffer.wrap(status).order(ByteOrder.LITTLE_ENDIAN).putInt(0x53425355).putInt(tag);
        }
    }
}
