// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that a native ad is rendered in. */
public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }
}
