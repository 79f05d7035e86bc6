/*
 * Adds a centered, wrap-content FrameLayout to the activity's content and builds a native express
 * helper on it under the "ad_native_inter" key. Loading asks that helper for a list of express ads
 * and keeps the first object in mAdObject. Showing renders that stored object through the helper.
 * initNativeInsert must run before loadNativeInsert, which uses the helper with no null check,
 * while showNativeInsert quietly returns until both the helper and a loaded ad exist. After each
 * close the same listener requests a fresh list, so the stored ad is replaced by the next load.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zalbetia.gem.core.custom.express.BaseNativeExpressTemplate;
import com.zalbetia.gem.core.custom.express.BaseNativeExpressView;
import com.zalbetia.gem.core.helper.AdHelperNativeExpress;
import com.zalbetia.gem.core.listener.NativeExpressListener;
import com.zalbetia.gem.core.utils.LogExt;
import com.zalbetia.gem.topon.native_.express.NativeExpressViewTopOn;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.listener.INativeInsertProxyListener;

import java.util.List;

/**
 * function:插屏广告处理类
 */
public class ProxyNativeInsert implements INativeInsertAd {
    private AdHelperNativeExpress adHelperNativeExpress;
    /**
     * Written only by onAdLoaded, so it is null until the first list arrives. No shown path clears
     * it on show or close, and a new list simply overwrites it.
     */
    Object mAdObject;

    @Override
    public void initNativeInsert(Activity activity) {
        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        frameLayout.removeAllViews();
        activity.addContentView(frameLayout,layoutParams);
        // The helper keeps the container made above, so ads are drawn centered over the activity's
        // existing content.
        adHelperNativeExpress = new AdHelperNativeExpress(activity, frameLayout, "ad_native_inter", null, 1);
    }

    @Override
    public void loadNativeInsert() {
        adHelperNativeExpress.getExpressList(new NativeExpressListener() {
            @Override
            public void onAdLoaded(String adPlatConfig, List<Object> adObjects) {
                // Only the first ad object is kept, and get(0) expects the list to hold at least
                // one entry.
                mAdObject=adObjects.get(0);
                LogExt.logi("onAdLoaded:" + adPlatConfig+",adList:"+adObjects.size());
            }

            @Override
            public void onAdClicked(String adPlatConfig, Object adObject) {
                LogExt.logi("onAdClicked:" + adPlatConfig);

            }

            @Override
            public void onAdShow(String adPlatConfig, Object adObject) {
                LogExt.logi("onAdShow:" + adPlatConfig);
            }

            @Override
            public void onAdRenderSuccess(String adPlatConfig, Object adObject) {
                LogExt.logi("onAdRenderSuccess:" + adPlatConfig);
            }

            @Override
            public void onAdRenderFail(String adPlatConfig, Object adObject) {
                LogExt.logi("onAdRenderFail:" + adPlatConfig);
            }

            @Override
            public void onAdClosed(String adPlatConfig, Object adObject) {
                LogExt.logi("onAdClosed:" + adPlatConfig);
                // Passing this reuses the same listener, so the reloaded list overwrites mAdObject
                // again and the next show gets a fresh ad.
                adHelperNativeExpress.getExpressList(this);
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
            }
        });
    }

    @Override
    public void showNativeInsert(INativeInsertProxyListener iInterstitialProxyListener) {
       // Before initialization, or before the first onAdLoaded, this call does nothing and no ad
       // appears.
       if (adHelperNativeExpress==null||mAdObject==null){
           return;
       }
            adHelperNativeExpress.show(this.mAdObject, new BaseNativeExpressTemplate() {
                @Override
                public BaseNativeExpressView getNativeExpressView(String adProviderType) {
                    return new NativeExpressViewTopOn();
                }
            });
    }

    @Override
    public boolean isReady() {
        // Returns true in every state, so whether an ad really appears is decided by the null
        // check in showNativeInsert.
        return true;
    }
}
