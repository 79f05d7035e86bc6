// Stand-in for the host game SDK (com.oo.sdk), the program that loads this plug-in: the members the plug-in calls.
package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.IBannerProxyListener;

public interface IBannerAd {
    void initBanner(Activity activity);

    void showBanner();

    void hideBanner();

    void setBannerListener(IBannerProxyListener listener);

    void setBannerContainer(ViewGroup containerView, ViewGroup.LayoutParams layoutParams);
}
