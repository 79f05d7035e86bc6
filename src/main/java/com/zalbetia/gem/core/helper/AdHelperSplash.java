/*
 * Loads a splash ad through the providers in registration order. The provider shows the ad in the
 * container itself as soon as it loads, so this helper has no separate show step or ready check.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalbetia.gem.core.listener.SplashListener;

import java.util.Map;

public class AdHelperSplash extends BaseHelper {
    public static final AdHelperSplash INSTANCE = new AdHelperSplash();

    /** Loads a splash ad and shows it in the container. */
    public void show(Activity activity, String alias, Map<String, Integer> ratioMap, Map<String, Integer> backupRatioMap, ViewGroup container, SplashListener listener) {
        request(listener, (type, provider, failed) -> provider.showSplashAd(activity, type, alias, container, listener, failed));
    }
}
