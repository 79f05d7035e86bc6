/*
 * Builds a full-screen helper whose load asks each provider in turn for an interstitial under the
 * alias, sending its events to the InterListener.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;

import com.zalbetia.gem.core.listener.InterListener;

import java.util.Map;

public class AdHelperInter extends BaseFullScreenHelper {

    public AdHelperInter(Activity activity, String alias, Map<String, Integer> ratioMap, InterListener listener) {
        super(activity, alias, listener, (type, provider, failed) -> provider.requestInterAd(activity, type, alias, listener, failed));
    }
}
