/*
 * Interstitial events added to the shared request callbacks, each carrying the provider type.
 */
package com.zalbetia.gem.core.listener;

public interface InterListener extends BaseListener {
    void onAdLoaded(String adProviderType);

    void onAdClicked(String adProviderType);

    void onAdExpose(String adProviderType);

    void onAdClose(String adProviderType);
}
