// Stand-in for HMS ScanKit's OnResultCallback (not served): receives what the scanner view read.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
