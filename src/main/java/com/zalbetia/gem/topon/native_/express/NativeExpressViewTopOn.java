/*
 * Displays a TopOn (AnyThink) native ad inside a caller-supplied container. The code takes the
 * NativeAd out of an ATNative object, builds a close button, and attaches event and dislike
 * listeners. Both the close and the click paths report a close to the provider and tear the views
 * down. It then renders the ad through NativeDemoRender into an ATNativeAdView and prepares it for
 * clicks. The close button and the ad view are fields, so repeated calls on one instance reuse
 * them.
 */
package com.zalbetia.gem.topon.native_.express;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.zalbetia.gem.core.custom.express.BaseNativeExpressView;
import com.zalbetia.gem.core.provider.IBaseAdProvider;
import com.zalbetia.gem.core.utils.IdentifierGetter;
import com.zalbetia.gem.core.utils.LogExt;
import com.zalbetia.gem.core.utils.SizeExt;
import com.zalbetia.gem.topon.TopOnProviderNativeExpress;
import com.zalbetia.gem.topon.native_.view.NativeDemoRender;

public class NativeExpressViewTopOn extends BaseNativeExpressView {

    /**
     * Built once by initCloseView and handed to the renderer on every show, so all ads shown by
     * this instance share one button.
     */
    ImageView mCloseView; 
    /**
     * Kept across calls so a later show can reuse it instead of stacking new views in the
     * container.
     */
    ATNativeAdView anyThinkNativeAdView;

    @Override
    public void showNativeExpress(String adProviderType, Object adObject, final ViewGroup viewContainer, final IBaseAdProvider baseAdProvider) {
        // Any other ad object is ignored silently, with no log and no callback.
        if (!(adObject instanceof ATNative)) {
            return;
        }
        NativeAd nativeAd = ((ATNative) adObject).getNativeAd();
       
        // Returns before any view is created, so the container is left untouched when no ad is
        // ready.
        if (nativeAd == null) {
            LogExt.loge("没有原生广告");
            return;
        }
        // Must run before the renderer is built, because the renderer receives mCloseView.
        initCloseView(viewContainer.getContext());
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo adInfo, boolean isSuccess) {
                LogExt.logd("onDeeplinkCallback:" + adInfo.toString() +"--status:" + isSuccess);
            }

            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                LogExt.logd("native ad onAdImpressed:\n" + adInfo.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                LogExt.logd("native ad onAdClicked:\n" + adInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                LogExt.logd("native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                LogExt.logd("native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                LogExt.logd("native ad onAdVideoProgress:" + i);
            }
        });


        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
                LogExt.logd("native ad onAdCloseButtonClick");
                // The cast assumes the provider's native express provider is a
                // TopOnProviderNativeExpress; any other type throws ClassCastException here.
                TopOnProviderNativeExpress topOnProviderNativeExpress = (TopOnProviderNativeExpress) baseAdProvider.getNativeExpressAdProvider();
                topOnProviderNativeExpress.callbackNativeExpressClosed(adProviderType, topOnProviderNativeExpress.alias, adObject, topOnProviderNativeExpress.listener);
                // The ad view is detached from its parent and emptied, and then the container is
                // cleared. This leaves the field with no parent, so the next show adds it back.
                if (nativeAdView.getParent() != null) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    nativeAdView.removeAllViews();
                }
                viewContainer.removeAllViews();
            }
        });

        
        // The click handler below runs the same teardown as the close button: it reports a close
        // to the provider, detaches the view and clears the container.
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {

            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                LogExt.logd("onAdClicked ======");
                TopOnProviderNativeExpress topOnProviderNativeExpress = (TopOnProviderNativeExpress) baseAdProvider.getNativeExpressAdProvider();
                topOnProviderNativeExpress.callbackNativeExpressClosed(adProviderType, topOnProviderNativeExpress.alias, adObject, topOnProviderNativeExpress.listener);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    view.removeAllViews();
                }
                viewContainer.removeAllViews();
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                LogExt.logd("onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
            }
        });
        NativeDemoRender nativeDemoRender = new NativeDemoRender(viewContainer.getContext());
        nativeDemoRender.setCloseView(mCloseView);
        // Created lazily with the container's context on the first show only.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(viewContainer.getContext());
        }
        // Clears the previous ad's content before rendering the new one.
        anyThinkNativeAdView.removeAllViews();
        // The view is only added when it has no parent. The width is the full display width in
        // pixels and the height is 500dp, which is 1500px at density 3.
        if (anyThinkNativeAdView.getParent() == null) {
            viewContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(viewContainer.getResources().getDisplayMetrics().widthPixels, SizeExt.dpToPx(viewContainer.getContext(), 500)));
        }
        // Rendering fills the ad view, and prepare then registers the renderer's click view on the
        // filled layout.
        nativeAd.renderAdView(anyThinkNativeAdView, nativeDemoRender);
        anyThinkNativeAdView.setVisibility(View.VISIBLE);
        nativeAd.prepare(anyThinkNativeAdView, nativeDemoRender.getClickView(), null);
    }

    private void initCloseView(Context context) {
        // The guard keeps the button's image, padding and layout from being rebuilt on later
        // calls.
        if (mCloseView == null) {
            mCloseView = new ImageView(context);
            mCloseView.setImageResource(IdentifierGetter.getDrawableIdentifier(context, "native_ad_close_btn"));
            int padding = SizeExt.dpToPx(context, 5);
            mCloseView.setPadding(padding, padding, padding, padding);
            // A 50dp square with 5dp padding on each side leaves 40dp for the icon, and it sits
            // 2dp from the top-right corner.
            int closeViewWidth = SizeExt.dpToPx(context, 50);
            int closeViewMargin = SizeExt.dpToPx(context, 2);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(closeViewWidth, closeViewWidth);
            layoutParams.topMargin = closeViewMargin;
            layoutParams.rightMargin = closeViewMargin;
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            mCloseView.setLayoutParams(layoutParams);
        }
    }

}
