/*
 * Wraps a rewarded-video helper keyed "ad_reward" and forwards its events to the proxy listener
 * supplied by the latest show call. initReward creates the helper with one long-lived listener and
 * starts the first load. showReward stores the caller's listener, then plays the ad if the helper
 * reports one ready, and otherwise starts another load. The reward fires on video completion, and
 * every close triggers a new load so the next show can find an ad ready. Before initReward the
 * helper is null, so loading and showing do nothing and isReady returns false.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;

import com.zalbetia.gem.core.helper.AdHelperReward;
import com.zalbetia.gem.core.listener.RewardListener;
import com.zalbetia.gem.core.utils.LogExt;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;

import java.lang.ref.WeakReference;

public class ProxyReward implements IRewardAd {
    private WeakReference<Activity> weakReference;
    private AdHelperReward adHelperReward;
    /**
     * Replaced on each showReward and null until the first one, so events that arrive earlier are
     * only logged.
     */
    private IRewardProxyListener mRewardProxyListener;


    @Override
    public void initReward(Activity context) {
        weakReference = new WeakReference<>(context);
        adHelperReward = new AdHelperReward(context, "ad_reward", null, new RewardListener() {
            @Override
            public void onAdLoaded(String adPlatConfig) {
                LogExt.logi("onAdStartRequest:" + adPlatConfig);
            }

            @Override
            public void onAdClicked(String adPlatConfig) {
                LogExt.logi("onAdClicked:" + adPlatConfig);
                if (mRewardProxyListener!=null){
                    mRewardProxyListener.onAdClick();
                }
            }

            @Override
            public void onAdShow(String adPlatConfig) {
                LogExt.logi("onAdShow:" + adPlatConfig);
                if (mRewardProxyListener!=null){
                    mRewardProxyListener.onAdShow();
                }
            }

            @Override
            public void onAdExpose(String adPlatConfig) {
                LogExt.logi("onAdExpose:" + adPlatConfig);
            }

            @Override
            public void onAdVideoCached(String adPlatConfig) {
                LogExt.logi("onAdVideoCached:" + adPlatConfig);
            }

            @Override
            public void onAdRewardVerify(String adPlatConfig) {
                LogExt.logi("onAdRewardVerify:" + adPlatConfig);
            }

            //视频播放完成时发放奖励
            @Override
            public void onAdVideoComplete(String adPlatConfig) {
                LogExt.logi("onAdVideoComplete:" + adPlatConfig);
                if (mRewardProxyListener!=null){
                    // The reward is forwarded on completion, not on onAdRewardVerify, which is
                    // only logged.
                    mRewardProxyListener.onAdReward();
                }
            }

            @Override
            public void onAdClose(String adPlatConfig) {
                LogExt.logi("onAdDismissed:" + adPlatConfig);
                if (mRewardProxyListener!=null){
                    mRewardProxyListener.onAdClose();
                }
                // Reloading right after close keeps an ad cached for the next showReward, so
                // isReady can be true again without the caller asking.
                adHelperReward.load(null);

            }

            @Override
            public void onAdStartRequest(String adPlatConfig) {
                LogExt.logi("onAdStartRequest:" + adPlatConfig);
            }

            @Override
            public void onAdFailedAll(String errorMsg) {
                LogExt.loge("onAdFailedAll, msg:" + errorMsg);
            }

            @Override
            public void onAdFailed(String adPlatConfig, String errorMsg) {
                LogExt.loge("onAdFailed:" + adPlatConfig + "，失败消息：" + errorMsg);
                if (mRewardProxyListener!=null){
                    // Each single-source failure reaches the caller as a show failure with code
                    // -200 and that source's message, even when the failure happened during a
                    // background load.
                    mRewardProxyListener.onAdShowFailed(-200,errorMsg);
                }
            }
        });
        // The first load starts as soon as the helper exists, so isReady can become true before
        // any show is requested.
        adHelperReward.load(null);
    }

    @Override
    public void loadReward() {
     if (adHelperReward!=null){
         adHelperReward.load(null);
     }
    }

    @Override
    public boolean isReady() {
        // False before initReward; after that it defers to the helper's own readiness.
        return adHelperReward != null && adHelperReward.isAdReady();
    }

    @Override
    public void showReward(IRewardProxyListener iRewardProxyListener) {
        this.mRewardProxyListener = iRewardProxyListener;
        if (adHelperReward!=null){
            if (isReady()){
                adHelperReward.show();
            }else {
                // When no ad is ready, nothing plays on this call; a load starts, and the caller
                // has to call showReward again once isReady turns true.
                loadReward();
            }
        }
    }
}
