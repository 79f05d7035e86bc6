/*
 * Wraps one call to UMConfigure.init behind a shared singleton; init sets the device type to phone
 * and leaves the other three arguments null.
 */
package com.zalbetia.gem.core;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/** Starts the Umeng analytics; its app key and channel come from the manifest. */
public class Umeng {
    private static final Umeng INSTANCE = new Umeng();

    public static Umeng getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        UMConfigure.init(context, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
