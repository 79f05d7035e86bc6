// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * What the ad kinds share. A load answers on the main looper; a shown ad is a plain placeholder in one colour with its
 * placement id on it, a tap on it is a click, and its control closes it.
 */
public abstract class ATBaseAd {
    private static boolean noFill;
    protected final Context context;
    protected final String placementId;
    protected final ATAdInfo info;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected ATAdListener listener;
    private boolean ready;
    private View adView;

    protected ATBaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.info = new ATAdInfo(placementId);
    }

    /** A test's own call: while it is set, every load fails with no fill. */
    public static void setNoFill(boolean noFill) {
        ATBaseAd.noFill = noFill;
    }

    public void setAdListener(ATAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (noFill) {
                listener.onAdLoadFail("no fill");
            } else {
                ready = true;
                listener.onAdLoaded();
            }
        });
    }

    /** True from a finished load until the ad is shown. */
    public boolean isAdReady() {
        return ready;
    }

    protected void show(ViewGroup container, ViewGroup.LayoutParams params, int color, String control) {
        ready = false;
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText(placementId);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        ad.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText(control);
        close.setOnClickListener(v -> close());
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ad.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(ad, params);
        adView = ad;
        listener.onAdShow(info);
    }

    /** Takes the shown ad away and reports its close. */
    protected void close() {
        if (adView != null) {
            destroy();
            listener.onAdClose(info);
        }
    }

    /** Takes the shown ad away, with its timers, and reports nothing. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
