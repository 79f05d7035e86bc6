/*
 * Implements ATNativeAdRenderer by drawing a full-size title view into the ad view and, if a close
 * view was set, adding that view on top and handing it to the ad. Each render adds its title to
 * the click view list, so the list keeps growing as one renderer draws more ads.
 */
package com.zalbetia.gem.topon.native_.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a TopOn native ad: its title on a plain placeholder, with the close view over it.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final Context context;
    private final List<View> clickViews = new ArrayList<>();
    private ImageView closeView;

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    /**
     * Must be called before renderAdView for the close view to be added.
     */
    public void setCloseView(ImageView closeView) {
        this.closeView = closeView;
    }

    /** The views that a tap makes a click on, once the ad is drawn. */
    public List<View> getClickView() {
        return clickViews;
    }

    @Override
    public void renderAdView(ATNativeAdView view, NativeAd ad) {
        TextView title = new TextView(context);
        title.setText(ad.getTitle());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0xFFE65100);
        title.setGravity(Gravity.CENTER);
        // The title is added first, so the close view added after it is drawn above it.
        view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the title is recorded as a click view; the close view is not added to the list.
        clickViews.add(title);
        if (closeView != null) {
            view.addView(closeView);
            ad.setCloseView(closeView);
        }
    }
}
