/*
 * Wraps an interstitial ad under the "ad_inter" key. initInsert creates the AdHelperInter with a
 * listener that forwards click, exposure, close and failure to the IInsertProxyListener last
 * passed to showInsert. showInsert shows a ready ad, or otherwise starts a load. initInsert starts
 * no load itself, so the first load comes from loadInsert or showInsert. Each close triggers a
 * reload for the next call.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;

import com.zalbetia.gem.core.helper.AdHelperInter;
import com.zalbetia.gem.core.listener.InterListener;
import com.zalbetia.gem.core.utils.LogExt;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;

import java.lang.ref.WeakReference;

/**
 * @brief 插屏广告
 */
@SuppressWarnings("all")
public class ProxyInsert implements IInsertAd {

    private WeakReference<Activity> weakReference;
    /**
     * Replaced on every showInsert. Callbacks go to whichever listener was set last, even for
     * events of an ad requested earlier.
     */
    private IInsertProxyListener mInsertProxyListener;
    private AdHelperInter adHelperInter;

    /**
     * Must run before the other methods; until then adHelperInter is null and they do nothing.
     */
    @Override
    public void initInsert(Activity activity) {
        weakReference = new WeakReference<>(activity);

        adHelperInter = new AdHelperInter(activity, "ad_inter", null, new InterListener() {
            @Override
            public void onAdLoaded(String posId) {
                LogExt.logi("onAdStartRequest:" + posId);
            }

            @Override
            public void onAdClicked(String posId) {
                LogExt.logi("onAdClicked:" + posId);
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertClick();
                }

            }

            @Override
            public void onAdExpose(String posId) {
                LogExt.logi("onAdExposure:" + posId);

                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertShow();
                }
            }

            @Override
            public void onAdClose(String posId) {
                LogExt.logi("onAdDismissed:" + posId);
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertClose();
                }

                // Reloads right after the close is reported, so an ad can be ready for the next
                // showInsert.
                if (adHelperInter != null) {
                    adHelperInter.load(null);
                }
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
                // Every failure is reported with the fixed code -200 and the helper's message
                // text. Load failures are reported too, not only show failures.
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertShowFailed(-200, msg);
                }
            }
        });
    }

    @Override
    public void loadInsert() {
        if (adHelperInter != null) {
            adHelperInter.load(null);
        }
    }

    @Override
    public void showInsert(IInsertProxyListener mInsertProxyListener) {
        // Stored before the readiness check, so failures from a load started by this call also
        // reach this listener.
        this.mInsertProxyListener = mInsertProxyListener;

        if (adHelperInter != null) {
            if (isReady()) {
                adHelperInter.show();
            } else {
                // When no ad is ready, the call only requests one; nothing is shown until a later
                // showInsert finds it ready.
                loadInsert();
            }
        }
    }

    @Override
    public boolean isReady() {
        // False before initInsert; otherwise the result comes from the helper.
        return adHelperInter != null && adHelperInter.isAdReady();
    }
}
