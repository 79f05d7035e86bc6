/*
 * Rewarded ad events; TopOnProvider fires them in pairs: loaded with video cached, show with
 * expose, and video complete with reward verify.
 */
package com.zalbetia.gem.core.listener;

public interface RewardListener extends BaseListener {
    void onAdLoaded(String adProviderType);

    void onAdClicked(String adProviderType);

    void onAdShow(String adProviderType);

    void onAdExpose(String adProviderType);

    void onAdVideoCached(String adProviderType);

    void onAdRewardVerify(String adProviderType);

    void onAdVideoComplete(String adProviderType);

    void onAdClose(String adProviderType);
}
