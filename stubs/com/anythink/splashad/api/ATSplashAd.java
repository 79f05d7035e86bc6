// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.splashad.api;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAd;

/** A splash ad: shown, it has a skip control, and it ends by itself when its countdown runs out. */
public class ATSplashAd extends ATBaseAd {
    private static final long COUNTDOWN = 5000;

    public ATSplashAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void show(ViewGroup container) {
        show(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), 0xFF1565C0, "skip");
        handler.postDelayed(this::close, COUNTDOWN);
    }
}
