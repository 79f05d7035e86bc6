/*
 * Shows a banner slot of 320 x 80 dp at the bottom centre of the activity and replaces it every 60
 * seconds. initBanner must run first to supply the activity. showBanner builds a new FrameLayout,
 * has AdHelperBanner fill it under the "ad_banner" key, attaches it to the content, and queues a
 * refresh message. Each refresh on the main-looper handler calls hideBanner and then showBanner.
 * The loop continues until the activity is gone or finishing, or until hideBanner drops the queued
 * tick without a following show.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalbetia.gem.core.helper.AdHelperBanner;
import com.zalbetia.gem.core.listener.BannerListener;
import com.zalbetia.gem.core.utils.LogExt;
import com.zalbetia.gem.core.utils.SizeExt;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;

import java.lang.ref.WeakReference;

/**
 * @brief banner广告
 */


@SuppressWarnings("all")
public class ProxyBanner implements IBannerAd {


    /**
     * The current slot. Every showBanner replaces it with a fresh FrameLayout and detaches the old
     * one first, so only one slot is on screen.
     */
    private FrameLayout frameLayout;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * 60 * 1000 = 60000 ms, the delay between a show and the next refresh tick.
     */
    private static final long refreshBannerTime = 60 * 1000;  //刷新频率
    private static final int SHOW_BANNER_MSG = 258;
    private static int closeBannerCnt;
    /**
     * Runs on the main looper, so the refresh can safely touch views; returning true consumes each
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case SHOW_BANNER_MSG:
                    // The cycle ends once the activity is gone or finishing.
                    if (weakReference.get() == null || weakReference.get().isFinishing()) {
                        break;
                    }
                    hideBanner();
                    showBanner();
                    break;
            }
            return true;
        }
    });
    private WeakReference<Activity> weakReference;
    private IBannerProxyListener mBannerListener;

    @Override
    public void initBanner(Activity activity) {
        this.weakReference = new WeakReference<>(activity);

    }

    @Override
    public void showBanner() {
        // The previous slot is taken off the content before a new one is added.
        if (frameLayout != null && frameLayout.getParent() != null) {
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        }
        // Requires initBanner to have run, because the activity comes from weakReference.
        frameLayout = new FrameLayout(weakReference.get());
        // The slot is 320 x 80 dp, converted to pixels for this activity.
        layoutParams = new FrameLayout.LayoutParams(SizeExt.dpToPx(weakReference.get(),320),SizeExt.dpToPx(weakReference.get(),80));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        frameLayout.removeAllViews();

        // The listener forwards exposure and close to the host listener, when one is set. Load,
        // start and failure events are only logged, so a failed request leaves the slot empty
        // until the next tick.
        AdHelperBanner.INSTANCE.show(weakReference.get(), "ad_banner", null, null, frameLayout, new BannerListener() {
            @Override
            public void onAdLoaded(String posId) {
                LogExt.logi("onAdStartRequest:" + posId);
            }

            @Override
            public void onAdClicked(String posId) {
                LogExt.logi("onAdClicked:" + posId);
            }

            @Override
            public void onAdExpose(String posId) {
                LogExt.logi("onAdExposure:" + posId);
                if(mBannerListener != null) {
                    mBannerListener.showBanner();
                }
            }

            @Override
            public void onAdClose(String posId) {
                LogExt.logi("onAdDismissed:" + posId);
                if(mBannerListener != null) {
                    mBannerListener.closeBanner();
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
            }
        });

        // Attached to the activity's content at the bottom centre, through the layoutParams built
        // above.
        weakReference.get().addContentView(frameLayout, layoutParams);
        // delayShowBanner drops any pending tick before queuing, so repeated shows still leave
        // exactly one refresh pending.
        delayShowBanner(SHOW_BANNER_MSG, refreshBannerTime);
    }

    @Override
    public void hideBanner() {
        // Destroys the current ad and drops the queued refresh; a refresh tick queues the next one
        // again through showBanner.
        handler.removeMessages(SHOW_BANNER_MSG);
        AdHelperBanner.INSTANCE.destroy();
    }

    @Override
    public void setBannerListener(IBannerProxyListener iBannerProxyListener) {
        // May be null; every callback checks before forwarding.
        this.mBannerListener = iBannerProxyListener;
    }

    @Override
    public void setBannerContainer(ViewGroup containerView, ViewGroup.LayoutParams layoutParams) {

    }


    /**
     * Removing first keeps at most one pending message with this code and restarts its full delay.
     */
    private void delayShowBanner(int what, long time) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, time);
    }

}
