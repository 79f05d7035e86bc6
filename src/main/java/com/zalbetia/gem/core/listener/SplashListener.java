/*
 * Splash events, named differently from the other listeners: load, exposure and dismissed instead
 * of loaded, expose and close.
 */
package com.zalbetia.gem.core.listener;

public interface SplashListener extends BaseListener {
    void onAdLoad(String adProviderType);

    void onAdClicked(String adProviderType);

    void onAdExposure(String adProviderType);

    void onAdDismissed(String adProviderType);
}
