/*
 * Requests a batch of native express ads from the providers in turn, then draws any one of them in
 * its container. getExpressList must run first: it sets the provider type that show uses to find
 * both the provider and the template's view for that provider.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalbetia.gem.core.custom.express.BaseNativeExpressTemplate;
import com.zalbetia.gem.core.listener.NativeExpressListener;

import java.util.Map;

public class AdHelperNativeExpress extends BaseHelper {
    private final Activity activity;
    private final ViewGroup adContainer;
    private final String alias;
    /**
     * Passed to each provider's getNativeExpressAdList as the number of ads to load in one batch.
     */
    private final int adCount;

    public AdHelperNativeExpress(Activity activity, ViewGroup adContainer, String alias, Map<String, Integer> ratioMap, int adCount) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.alias = alias;
        this.adCount = adCount;
    }

    /** Loads adCount native express ads; the listener gets them as one list. */
    public void getExpressList(NativeExpressListener listener) {
        request(listener, (type, provider, failed) -> provider.getNativeExpressAdList(activity, type, alias, adCount, listener, failed));
    }

    /** Shows a loaded ad in the container, with the template's view for the provider that loaded it. */
    public void show(Object adObject, BaseNativeExpressTemplate template) {
        // Before any request the provider type is null, so provider() returns null and nothing is
        // drawn.
        if (provider() != null) {
            template.getNativeExpressView(adProviderType).showNativeExpress(adProviderType, adObject, adContainer, provider());
        }
    }
}
