/*
 * Keeps the activity, alias, listener and the request for its ad kind that a subclass gives it, so
 * load only has to run the shared provider loop. After a load, isAdReady and show ask the provider
 * that the last request went to, keyed by the alias.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;

import com.zalbetia.gem.core.listener.BaseListener;

import java.util.Map;

/** What the full-screen helpers share: a load asks the providers, show shows the ad that is ready. */
public abstract class BaseFullScreenHelper extends BaseHelper {
    private final Activity activity;
    private final String alias;
    private final BaseListener listener;
    private final ProviderRequest adRequest;

    protected BaseFullScreenHelper(Activity activity, String alias, BaseListener listener, ProviderRequest adRequest) {
        this.activity = activity;
        this.alias = alias;
        this.listener = listener;
        this.adRequest = adRequest;
    }

    public void load(Map<String, Integer> ratioMap) {
        request(listener, adRequest);
    }

    /**
     * False before any load, since no provider type is set yet and provider() returns null.
     */
    public boolean isAdReady() {
        return provider() != null && provider().isAdReady(alias);
    }

    public void show() {
        // Calling show before the ad is ready does nothing and reports nothing.
        if (isAdReady()) {
            provider().showAd(activity, alias);
        }
    }
}
