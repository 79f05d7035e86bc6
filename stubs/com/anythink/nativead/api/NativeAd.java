// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/** A loaded native ad. Its content is a plain placeholder: the render draws its title. */
public class NativeAd {
    private final String title;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private View closeView;

    NativeAd(String title, ATAdInfo info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    /** The render hands in the view that closes the ad. */
    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer render) {
        render.renderAdView(view, this);
    }

    /** The click views report clicks and the close view the dislike close; the ad is then seen. */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams adChoicesParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> eventListener.onAdClicked(view, info));
        }
        if (closeView != null) {
            closeView.setOnClickListener(v -> dislikeListener.onAdCloseButtonClick(view, info));
        }
        eventListener.onAdImpressed(view, info);
    }
}
