/*
 * Loads a batch of ATNative ads for one alias and reports the batch once every ad has loaded, or
 * passes the first failure to failed. The counter is shared only by the listeners of a single
 * call, so separate calls count separately. The alias and listener fields keep only the most
 * recent call's values.
 */
package com.zalbetia.gem.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdListener;
import com.anythink.nativead.api.ATNative;
import com.zalbetia.gem.core.listener.NativeExpressListener;
import com.zalbetia.gem.core.utils.LogExt;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The TopOn provider's native express part: it loads ATNative ads and reports their close. */
public class TopOnProviderNativeExpress {
    public String alias;
    public NativeExpressListener listener;

    public void getNativeExpressAdList(Activity activity, String adProviderType, String alias, int adCount, NativeExpressListener listener, Consumer<String> failed) {
        this.alias = alias;
        this.listener = listener;
        // Ads are added as they are created, not as they load, so the reported list holds all
        // adCount ATNative objects in creation order.
        List<Object> adList = new ArrayList<>();
        // A one-element array, so the anonymous listeners can change the count.
        int[] loaded = {0};
        for (int i = 0; i < adCount; i++) {
            ATNative atNative = new ATNative(activity, alias);
            atNative.setAdListener(new ATAdListener() {
                @Override
                public void onAdLoaded() {
                    // With adCount 3 the list is reported on the third load; with adCount 0 no ad
                    // is created and no callback ever comes.
                    if (++loaded[0] == adCount) {
                        listener.onAdLoaded(adProviderType, adList);
                    }
                }

                @Override
                public void onAdLoadFail(String error) {
                    // The first failure fails the whole list, once.
                    if (loaded[0] >= 0) {
                        // MIN_VALUE keeps the count negative, so later loads can never reach
                        // adCount and later failures fail the check; for example, with adCount 3,
                        // one load and then a failure give 1, then MIN_VALUE, and another load
                        // gives MIN_VALUE + 1.
                        loaded[0] = Integer.MIN_VALUE;
                        failed.accept(error);
                    }
                }
            });
            adList.add(atNative);
            atNative.load();
        }
    }

    public void callbackNativeExpressClosed(String adProviderType, String alias, Object adObject, NativeExpressListener listener) {
        // Logs the closed alias under the shared tag before telling the listener.
        LogExt.logi("native express closed:" + alias);
        listener.onAdClosed(adProviderType, adObject);
    }
}
