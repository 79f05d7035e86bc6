// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.nativead.api;

/** Draws a native ad's content in its view. */
public interface ATNativeAdRenderer {
    void renderAdView(ATNativeAdView view, NativeAd ad);
}
