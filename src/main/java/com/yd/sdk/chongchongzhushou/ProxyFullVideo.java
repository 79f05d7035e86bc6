/*
 * Wraps a full-screen video ad and enforces a cool-down between shows. initFullVideo stamps the
 * last-show time, creates an AdHelperFullVideo for "ad_full_video", and starts a load.
 * showFullVideo refuses while the cool-down from ConfigParser has not elapsed. Otherwise it shows
 * a ready ad and restamps the time, or requests a load. After an ad closes, a new load starts and
 * BusinessAd is asked to show an insert.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;

import com.zalbetia.gem.core.helper.AdHelperFullVideo;
import com.zalbetia.gem.core.listener.FullVideoListener;
import com.zalbetia.gem.core.utils.LogExt;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.LogUtils;

import java.util.Date;

/**
 * @brief 插屏视频
 */
@SuppressWarnings("all")
public class ProxyFullVideo implements IFullVideoAd {

    /**
     * Null until initFullVideo runs; loadFullVideo, isReady and showFullVideo all check it, so
     * calls made before init do nothing.
     */
    private AdHelperFullVideo adHelperFullVideo;
    private IFullVideoProxyListener mFullVideoProxyListener;

    /**
     * Epoch milliseconds of the last show or init. While it is 0, any cool-down shorter than the
     * current epoch time has already passed.
     */
    private long lastShowFullVideoTime = 0L;

    @Override
    public void initFullVideo(Activity activity) {
        // Stamping at init makes the first show wait a full cool-down too. For example, with a
        // cool-down of 30000, a show 10 s after init is refused.
        setShowFullScreen();

        adHelperFullVideo = new AdHelperFullVideo(activity, "ad_full_video", null, new FullVideoListener() {
            @Override
            public void onAdLoaded(String posId) {
                LogExt.logi("onAdStartRequest:" + posId);
            }

            @Override
            public void onAdClicked(String posId) {
                LogExt.logi("onAdClicked:" + posId);
            }

            @Override
            public void onAdShow(String posId) {
                LogExt.logi("onAdShow:" + posId);
            }

            @Override
            public void onAdVideoCached(String posId) {
                LogExt.logi("onAdVideoCached:" + posId);
            }

            @Override
            public void onAdVideoComplete(String posId) {
                LogExt.logi("onAdVideoComplete:" + posId);
            }

            @Override
            public void onAdClose(String posId) {
                LogExt.logi("onAdDismissed:" + posId);

                // Reloads as soon as the ad closes, so the next showFullVideo can find an ad
                // ready.
                adHelperFullVideo.load(null);
                BusinessAd.getInstance().showInstertOnClose();
            }

            @Override
            public void onAdStartRequest(String posId) {
                LogExt.logi("onAdStartRequest:" + posId);
            }

            @Override
            public void onAdFailedAll(String msg) {
                LogExt.loge("onAdFailedAll, msg:" + msg);
            }

            @Override
            public void onAdFailed(String posId, String msg) {
                LogExt.loge("onAdFailed:" + posId + "，失败消息：" + msg);
            }
        });
        adHelperFullVideo.load(null);
    }

    @Override
    public void loadFullVideo() {
        if (adHelperFullVideo != null) {
            adHelperFullVideo.load(null);
        }
    }

    @Override
    public boolean isReady() {
        return adHelperFullVideo != null && adHelperFullVideo.isAdReady();
    }

    @Override
    public void showFullVideo(IFullVideoProxyListener mFullVideoProxyListener) {
        this.mFullVideoProxyListener = mFullVideoProxyListener;
        // The listener is stored even when the call is refused by the cool-down.
        if (!isCanPlayFullScreen()) {
            LogUtils.d("全屏视频冷却中");
            return;
        }
        if (adHelperFullVideo != null) {
            if (isReady()) {
                adHelperFullVideo.show();
                // Stamped only after a real show. A refused call or one that only loads does not
                // restart the cool-down.
                setShowFullScreen();
            } else {
                loadFullVideo();
            }
        }
    }

    public void setShowFullScreen() {
        lastShowFullVideoTime = new Date().getTime();
    }

    /**
     * Allows a show only when strictly more than the cool-down has elapsed. With a cool-down of
     * 60000, an elapsed time of 60000 ms is refused and 60001 ms is allowed.
     */
    public boolean isCanPlayFullScreen() {
        long currentTime = new Date().getTime();
        return currentTime - lastShowFullVideoTime > ConfigParser.getInstance().getVideoCoolTime();
    }
}
