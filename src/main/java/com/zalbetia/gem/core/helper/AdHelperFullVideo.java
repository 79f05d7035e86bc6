/*
 * Builds a full-screen helper whose load asks each provider in turn for a full-screen video ad
 * under the alias, reporting to the FullVideoListener.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;

import com.zalbetia.gem.core.listener.FullVideoListener;

import java.util.Map;

public class AdHelperFullVideo extends BaseFullScreenHelper {

    public AdHelperFullVideo(Activity activity, String alias, Map<String, Integer> ratioMap, FullVideoListener listener) {
        super(activity, alias, listener, (type, provider, failed) -> provider.requestFullVideoAd(activity, type, alias, listener, failed));
    }
}
