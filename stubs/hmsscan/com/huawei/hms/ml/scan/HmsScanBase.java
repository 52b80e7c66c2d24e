// Stand-in for HMS ScanKit's HmsScanBase (not served): the code formats a scanner is asked to read.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE39_SCAN_TYPE = 1 << 2;
    public static final int CODE93_SCAN_TYPE = 1 << 3;
    public static final int CODE128_SCAN_TYPE = 1 << 4;
}
