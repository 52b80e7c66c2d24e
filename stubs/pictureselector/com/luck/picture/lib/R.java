// Stand-in for PictureSelector's generated R: the library's R shares the app's merged resource ids.
package com.luck.picture.lib;

public final class R {
    public static final class id {
        public static final int content = com.dranevel.yuanwang.R.id.content;
    }
}
