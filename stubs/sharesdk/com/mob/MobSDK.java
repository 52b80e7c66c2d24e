// Stand-in for MobSDK, the set-up entry of the ShareSDK sign-in/share service (not available here):
// it records that the app was initialised and that the privacy policy was granted.
package com.mob;

import android.content.Context;

public class MobSDK {
    static Context context;
    static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * callback is ignored; MobSDK reports the submission's outcome to it.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
