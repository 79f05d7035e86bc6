// Stand-in for the host game SDK (com.oo.sdk), the program that loads this plug-in: the members the plug-in calls.
package com.oo.sdk.config;

import android.content.Context;

/** Keeps the application context that the plug-in hands in. */
public class RGlobal {
    private static Context context;

    public static void setContext(Context context) {
        RGlobal.context = context;
    }
}
