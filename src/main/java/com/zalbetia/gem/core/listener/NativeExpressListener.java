/*
 * Native express events; onAdLoaded hands over the whole batch at once, and each of the other
 * callbacks names the ad object it concerns.
 */
package com.zalbetia.gem.core.listener;

import java.util.List;

public interface NativeExpressListener extends BaseListener {
    void onAdLoaded(String adProviderType, List<Object> adObjects);

    void onAdClicked(String adProviderType, Object adObject);

    void onAdShow(String adProviderType, Object adObject);

    void onAdRenderSuccess(String adProviderType, Object adObject);

    void onAdRenderFail(String adProviderType, Object adObject);

    void onAdClosed(String adProviderType, Object adObject);
}
