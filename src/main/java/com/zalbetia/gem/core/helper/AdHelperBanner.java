/*
 * Loads a banner through the providers in registration order and shows it in the caller's
 * container, and later destroys it by the alias that was used last. The nativeBanner flag is fixed
 * for each instance and passed to the provider, which picks the banner's layout size from it; the
 * shared INSTANCE passes false.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalbetia.gem.core.listener.BannerListener;
import com.zalbetia.gem.core.provider.IBaseAdProvider;

import java.util.Map;

public class AdHelperBanner extends BaseHelper {
    public static final AdHelperBanner INSTANCE = new AdHelperBanner(false);
    private final boolean nativeBanner;
    /**
     * Each show overwrites this, so destroy only reaches the most recent banner's alias.
     */
    private String alias;

    AdHelperBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
    }

    /** Loads a banner and shows it in the container. */
    public void show(Activity activity, String alias, Map<String, Integer> ratioMap, Map<String, Integer> backupRatioMap, ViewGroup container, BannerListener listener) {
        this.alias = alias;
        // The provider shows the banner itself once it loads; a provider that reports through
        // failed passes the request on to the next one.
        request(listener, (type, provider, failed) -> provider.showBannerAd(activity, type, alias, container, nativeBanner, listener, failed));
    }

    /** Removes the banner that was shown last. */
    public void destroy() {
        // provider() looks the provider up by the type that the last request went to; before any
        // show that type is null, so destroy does nothing.
        IBaseAdProvider provider = provider();
        if (provider != null) {
            provider.destroyAd(alias);
        }
    }
}
