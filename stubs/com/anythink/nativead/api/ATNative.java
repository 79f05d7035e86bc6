// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;

/** A native ad request: once loaded, it hands out its ad for the caller to render. */
public class ATNative extends ATBaseAd {
    private final NativeAd nativeAd;

    public ATNative(Context context, String placementId) {
        super(context, placementId);
        nativeAd = new NativeAd(placementId, info);
    }

    /** The loaded ad, or null before a load has finished. */
    public NativeAd getNativeAd() {
        return isAdReady() ? nativeAd : null;
    }
}
