/*
 * Shows a native banner inside a container that is inflated once from "top_native_banner_layout",
 * placed at the bottom centre of the activity, and refreshed every 60 seconds. initNativeBanner
 * must run first to inflate the views. showNativeBanner hides and clears the slot, requests a 320
 * x 100 dp ad into it, attaches the container on first use, and queues a refresh. A load makes the
 * container and close icon visible. A click, close or failure queues the next tick again. Each
 * tick calls hide and then show until the activity is gone or finishing.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalbetia.gem.core.helper.AdHelperNativeBanner;
import com.zalbetia.gem.core.listener.BannerListener;
import com.zalbetia.gem.core.utils.IdentifierGetter;
import com.zalbetia.gem.core.utils.LogExt;
import com.zalbetia.gem.core.utils.SizeExt;
import com.zalbetia.gem.topon.TopOnProvider;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.listener.INativeBannerProxyListener;

import java.lang.ref.WeakReference;

/**
 * @brief 原生底部banner广告
 */


@SuppressWarnings("all")
public class ProxyNativeBanner implements INativeBannerAd {


    /**
     * 60 * 1000 = 60000 ms between refresh ticks.
     */
    private static final long refreshBannerTime = 60 * 1000;  //刷新频率
    private static final int SHOW_NATIVE_BANNER_MSG = 259;
    /**
     * Main-looper handler, so refreshes touch views on the UI thread; returning true consumes each
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case SHOW_NATIVE_BANNER_MSG:
                    // The cycle ends once the activity is gone or finishing.
                    if (weakReference.get() == null || weakReference.get().isFinishing()) {
                        break;
                    }
                    hideNativeBanner();
                    showNativeBanner();
                    break;
            }
            return true;
        }
    });
    /**
     * The outer view, added to the activity once and then kept; hiding and showing switch its
     * visibility instead of detaching it.
     */
    private FrameLayout nativeBannerContainer;
    private WeakReference<Activity> weakReference;
    private INativeBannerProxyListener mNativeBannerListener;
    /**
     * The inner slot the ad fills; it is cleared before each request.
     */
    private FrameLayout nativeBanner;
    /**
     * The close icon, made visible and hidden together with the container.
     */
    private ImageView close;


    @Override
    public void initNativeBanner(Activity activity) {
        this.weakReference = new WeakReference<>(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent, so the root has no parent until showNativeBanner adds it;
        // the getParent check there relies on this.
        View containerBanner = inflater.inflate(IdentifierGetter.getLayoutIdentifier(activity, "top_native_banner_layout"), null);
        // Resource ids are looked up by name at run time against the activity's package.
        nativeBannerContainer = containerBanner.findViewById(IdentifierGetter.getIdIdentifier(activity, "fl_banner_container"));
        nativeBanner = containerBanner.findViewById(IdentifierGetter.getIdIdentifier(activity, "fl_banner"));
        close = containerBanner.findViewById(IdentifierGetter.getIdIdentifier(activity, "iv_banner_close"));
    }

    @Override
    public void showNativeBanner() {
        // Starts from the hidden state: the queued tick is dropped, the previous ad destroyed, and
        // the container stays GONE until onAdLoaded.
        hideNativeBanner();
        nativeBanner.removeAllViews();
        // The accepted size, 320 x 100 dp in pixels, is set before the request so the ad is sized
        // to fit it.
        TopOnProvider.Banner.setExpressViewAcceptedSize(SizeExt.dpToPx(weakReference.get(), 320), SizeExt.dpToPx(weakReference.get(), 100));

        AdHelperNativeBanner.INSTANCE.show(weakReference.get(), "ad_native_banner", null, null, nativeBanner, new BannerListener() {
            @Override
            public void onAdLoaded(String posId) {
                LogExt.logi("onAdStartRequest:" + posId);
                // The container becomes visible only on load, so a failed request never shows an
                // empty frame.
                if(nativeBannerContainer.getVisibility() == View.GONE) {
                    nativeBannerContainer.setVisibility(View.VISIBLE);
                }
                if(close.getVisibility() == View.GONE) {
                    close.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAdClicked(String posId) {
                LogExt.logi("onAdClicked:" + posId);
                // A click hides the banner and reports it to the host as closed. The refresh is
                // queued again, so a new banner comes on the next tick.
                hideNativeBanner();
                delayShowBanner(SHOW_NATIVE_BANNER_MSG, refreshBannerTime);
                if(mNativeBannerListener != null) {
                    mNativeBannerListener.closeNativeBanner();
                }
            }

            @Override
            public void onAdExpose(String posId) {
                LogExt.logi("onAdExposure:" + posId);
                if(mNativeBannerListener != null) {
                    // Exposure is forwarded only when a host listener is set.
                    mNativeBannerListener.showNativeBanner();
                }
            }

            @Override
            public void onAdClose(String posId) {
                LogExt.logi("onAdDismissed:" + posId);
                // A close does not hide the container; it only restarts the 60-second countdown,
                // and the next tick's hide and show replace the ad.
                delayShowBanner(SHOW_NATIVE_BANNER_MSG, refreshBannerTime);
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
                // On failure the container is hidden and the refresh queued again, so it retries
                // on the next tick.
                hideNativeBanner();
                delayShowBanner(SHOW_NATIVE_BANNER_MSG, refreshBannerTime);
                LogExt.loge("onAdFailed:" + posId + "，失败消息：" + msg);
            }
        });
        // the container is reused across refreshes, so attach it only once
        if (nativeBannerContainer.getParent() == null) {
            // The container wraps its content; its gravity pins it to the bottom centre of the
            // content frame.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            weakReference.get().addContentView(nativeBannerContainer, layoutParams);
        }
        // Queued before any callback arrives. A later click, close or failure re-queues the tick,
        // replacing this one with a fresh 60-second delay.
        delayShowBanner(SHOW_NATIVE_BANNER_MSG, refreshBannerTime);
    }

    @Override
    public void hideNativeBanner() {
        // The null checks let hide run before initNativeBanner. The queued refresh is dropped;
        // showNativeBanner queues it again.
        handler.removeMessages(SHOW_NATIVE_BANNER_MSG);
        if(nativeBannerContainer != null && nativeBannerContainer.getVisibility() == View.VISIBLE) {
            nativeBannerContainer.setVisibility(View.GONE);
        }
        if(close != null && close.getVisibility() == View.VISIBLE) {
            close.setVisibility(View.GONE);
        }
        // Destroys the current ad last, after the views are hidden, so nothing stays visible
        // without an ad behind it.
        AdHelperNativeBanner.INSTANCE.destroy();
    }

    @Override
    public void setNativeBannerContainer(ViewGroup containerView, ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public void setNativeBannerListener(INativeBannerProxyListener iNativeBannerProxyListener) {
        // May be null; callbacks check before forwarding.
        this.mNativeBannerListener = iNativeBannerProxyListener;
    }

    private void delayShowBanner(int what, long time) {
        // Removing first leaves at most one pending tick and restarts the full delay.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, time);
    }

}
