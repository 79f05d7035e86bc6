// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.banner.api;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAd;

/** A banner ad: shown in the container at the size given, with a close control. */
public class ATBannerAd extends ATBaseAd {

    public ATBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void show(ViewGroup container, ViewGroup.LayoutParams params) {
        show(container, params, 0xFF2E7D32, "close");
    }
}
