// Stand-in for the host game SDK (com.oo.sdk), the program that loads this plug-in: the members the plug-in calls.
package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.ISplashProxyListener;

public interface ISplashAd {
    void initSplash(Activity activity);

    void loadSplash();

    void showSplash();

    void setSplashListener(ISplashProxyListener listener);

    void onResume();

    void onDestroy();

    void onPause();

    void setSplashContainer(ViewGroup viewGroup, ViewGroup.LayoutParams params);
}
