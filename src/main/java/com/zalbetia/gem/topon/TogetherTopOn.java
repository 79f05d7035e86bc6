/*
 * Registers a new TopOn provider with BaseHelper under the caller's type string; calling init
 * again with the same type replaces the earlier provider.
 */
package com.zalbetia.gem.topon;

import android.content.Context;

import com.zalbetia.gem.core.helper.BaseHelper;

public class TogetherTopOn {

    /** Registers the TopOn provider under the type, where every helper finds it. */
    public static void init(Context context, String adProviderType) {
        BaseHelper.addProvider(adProviderType, new TopOnProvider());
    }
}
