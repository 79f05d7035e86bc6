/*
 * A provider serves six ad kinds. Splash and banner load and show in one call; interstitial,
 * rewarded and full video only load and are shown later by alias; native express returns a batch.
 * Every load method gets the provider type, which it passes to the listener calls, and a failed
 * callback that the helper uses to move on to the next provider. isAdReady, showAd and destroyAd
 * find an ad by the alias it was requested under.
 */
package com.zalbetia.gem.core.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalbetia.gem.core.listener.BannerListener;
import com.zalbetia.gem.core.listener.FullVideoListener;
import com.zalbetia.gem.core.listener.InterListener;
import com.zalbetia.gem.core.listener.NativeExpressListener;
import com.zalbetia.gem.core.listener.RewardListener;
import com.zalbetia.gem.core.listener.SplashListener;

import java.util.function.Consumer;

/**
 * What an ad provider does for the helpers. A request is answered through its listener, but for a failure, which goes
 * to failed so that the helper can pass the request on. An alias names the ad's place.
 */
public interface IBaseAdProvider {

    void showSplashAd(Activity activity, String adProviderType, String alias, ViewGroup container, SplashListener listener, Consumer<String> failed);

    /** A native banner takes the size that the provider accepts for it; a banner fills the container. */
    void showBannerAd(Activity activity, String adProviderType, String alias, ViewGroup container, boolean nativeBanner, BannerListener listener, Consumer<String> failed);

    void requestInterAd(Activity activity, String adProviderType, String alias, InterListener listener, Consumer<String> failed);

    void requestRewardAd(Activity activity, String adProviderType, String alias, RewardListener listener, Consumer<String> failed);

    void requestFullVideoAd(Activity activity, String adProviderType, String alias, FullVideoListener listener, Consumer<String> failed);

    /**
     * BaseFullScreenHelper calls this before every show, and show goes ahead only when it returns
     * true.
     */
    boolean isAdReady(String alias);

    void showAd(Activity activity, String alias);

    /**
     * AdHelperBanner.destroy calls this with the alias of the banner it showed last.
     */
    void destroyAd(String alias);

    void getNativeExpressAdList(Activity activity, String adProviderType, String alias, int adCount, NativeExpressListener listener, Consumer<String> failed);

    /** The part of the provider that serves native express ads. */
    Object getNativeExpressAdProvider();
}
