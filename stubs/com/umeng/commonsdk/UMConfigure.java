// Stand-in for the Umeng analytics SDK (not served by any registry here): it only logs its start.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** A null appkey or channel is read from the manifest by the real SDK; this stand-in sends nothing anywhere. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // Appkey, channel, deviceType and pushSecret are ignored here, unlike the real SDK's init.
        Log.i("UMConfigure", "analytics started for " + context.getPackageName());
    }
}
