// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAd;

/**
 * A full-screen ad: the interstitial, and as a video the full-screen and reward videos. Shown, it covers the activity's
 * content; a video reports its end after its play time, unless it was closed before.
 */
public class ATInterstitial extends ATBaseAd {
    private static final long PLAY_TIME = 5000;
    private final boolean video;

    public ATInterstitial(Activity activity, String placementId, boolean video) {
        super(activity, placementId);
        this.video = video;
    }

    public void show(Activity activity) {
        show(activity.findViewById(android.R.id.content), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), video ? 0xFF00695C : 0xFF6A1B9A, "close");
        if (video) {
            handler.postDelayed(() -> listener.onAdVideoEnd(info), PLAY_TIME);
        }
    }
}
