/*
 * Full-screen video events; TopOnProvider reports loaded and cached together on load, and reports
 * video complete at the video's end.
 */
package com.zalbetia.gem.core.listener;

public interface FullVideoListener extends BaseListener {
    void onAdLoaded(String adProviderType);

    void onAdClicked(String adProviderType);

    void onAdShow(String adProviderType);

    void onAdVideoCached(String adProviderType);

    void onAdVideoComplete(String adProviderType);

    void onAdClose(String adProviderType);
}
