/*
 * Adapts the TopOn SDK to IBaseAdProvider. Each request builds the SDK ad object for the alias,
 * connects its SDK events to the listener of that ad kind, stores it by alias and starts loading.
 * A load failure goes to failed, which lets the helper try the next provider; every other event
 * goes to the listener. Splash and banner show themselves when they load, while interstitial,
 * rewarded and full video wait in the map until showAd is called. Native express loading is
 * inherited from TopOnProviderNativeExpress.
 */
package com.zalbetia.gem.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerAd;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdListener;
import com.anythink.core.api.ATBaseAd;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.splashad.api.ATSplashAd;
import com.zalbetia.gem.core.listener.BannerListener;
import com.zalbetia.gem.core.listener.FullVideoListener;
import com.zalbetia.gem.core.listener.InterListener;
import com.zalbetia.gem.core.listener.RewardListener;
import com.zalbetia.gem.core.listener.SplashListener;
import com.zalbetia.gem.core.provider.IBaseAdProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The TopOn provider: each ad kind through the TopOn SDK, with the alias as its TopOn placement id.
 */
public class TopOnProvider extends TopOnProviderNativeExpress implements IBaseAdProvider {
    /** The ad last requested under each alias. */
    private final Map<String, ATBaseAd> ads = new HashMap<>();

    /**
     * Holds the native banner size as static state shared by every provider instance; the size
     * must be set before a native banner is requested for it to apply.
     */
    public static class Banner {
        /**
         * Until setExpressViewAcceptedSize is called, native banners fill the container just as
         * plain banners do.
         */
        private static int expressViewAcceptedWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        private static int expressViewAcceptedHeight = ViewGroup.LayoutParams.MATCH_PARENT;

        /** The size in pixels of a native banner's ad view. */
        public static void setExpressViewAcceptedSize(int width, int height) {
            // The values are used as given, so pass pixels, converted first with SizeExt.dpToPx,
            // or LayoutParams constants.
            expressViewAcceptedWidth = width;
            expressViewAcceptedHeight = height;
        }
    }

    @Override
    public void showSplashAd(Activity activity, String adProviderType, String alias, ViewGroup container, SplashListener listener, Consumer<String> failed) {
        // Splash has no video-end event, so that slot in events gets an empty runnable.
        ATSplashAd splashAd = new ATSplashAd(activity, alias);
        // The splash is shown in the container only after the load event, and the listener hears
        // onAdLoad first.
        load(alias, splashAd, events(failed, () -> {
            listener.onAdLoad(adProviderType);
            splashAd.show(container);
        }, () -> listener.onAdExposure(adProviderType), () -> listener.onAdClicked(adProviderType), () -> { }, () -> listener.onAdDismissed(adProviderType)));
    }

    @Override
    public void showBannerAd(Activity activity, String adProviderType, String alias, ViewGroup container, boolean nativeBanner, BannerListener listener, Consumer<String> failed) {
        ATBannerAd bannerAd = new ATBannerAd(activity, alias);
        // The size is read when the request is made, so changing it later does not affect a banner
        // that is already loading.
        ViewGroup.LayoutParams params = nativeBanner
                ? new ViewGroup.LayoutParams(Banner.expressViewAcceptedWidth, Banner.expressViewAcceptedHeight)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        load(alias, bannerAd, events(failed, () -> {
            listener.onAdLoaded(adProviderType);
            // The banner is shown as soon as it loads, with the params chosen at request time.
            bannerAd.show(container, params);
        }, () -> listener.onAdExpose(adProviderType), () -> listener.onAdClicked(adProviderType), () -> { }, () -> listener.onAdClose(adProviderType)));
    }

    @Override
    public void requestInterAd(Activity activity, String adProviderType, String alias, InterListener listener, Consumer<String> failed) {
        // Loads only; the interstitial stays stored under the alias until
        // BaseFullScreenHelper.show calls showAd.
        load(alias, new ATInterstitial(activity, alias, false), events(failed, () -> listener.onAdLoaded(adProviderType),
                () -> listener.onAdExpose(adProviderType), () -> listener.onAdClicked(adProviderType), () -> { }, () -> listener.onAdClose(adProviderType)));
    }

    @Override
    public void requestRewardAd(Activity activity, String adProviderType, String alias, RewardListener listener, Consumer<String> failed) {
        // Each SDK event goes to two listener calls: load reports loaded then cached, show reports
        // show then expose, and video end reports complete then reward verify, so the reward comes
        // at video end rather than at close.
        load(alias, new ATInterstitial(activity, alias, true), events(failed, () -> {
            listener.onAdLoaded(adProviderType);
            listener.onAdVideoCached(adProviderType);
        }, () -> {
            listener.onAdShow(adProviderType);
            listener.onAdExpose(adProviderType);
        }, () -> listener.onAdClicked(adProviderType), () -> {
            listener.onAdVideoComplete(adProviderType);
            listener.onAdRewardVerify(adProviderType);
        }, () -> listener.onAdClose(adProviderType)));
    }

    @Override
    public void requestFullVideoAd(Activity activity, String adProviderType, String alias, FullVideoListener listener, Consumer<String> failed) {
        // Like the rewarded ad, except that show and video end each make a single listener call;
        // load still reports loaded and then cached.
        load(alias, new ATInterstitial(activity, alias, true), events(failed, () -> {
            listener.onAdLoaded(adProviderType);
            listener.onAdVideoCached(adProviderType);
        }, () -> listener.onAdShow(adProviderType), () -> listener.onAdClicked(adProviderType),
                () -> listener.onAdVideoComplete(adProviderType), () -> listener.onAdClose(adProviderType)));
    }

    /** Hands each of the SDK's events to what the ad kind's listener hears of it. */
    private static ATAdListener events(Consumer<String> failed, Runnable loaded, Runnable show, Runnable click, Runnable videoEnd, Runnable close) {
        // Each runnable runs on the SDK callback for its event; no event is filtered or counted,
        // so repeated SDK callbacks repeat the listener calls.
        return new ATAdListener() {
            @Override
            public void onAdLoaded() {
                loaded.run();
            }

            @Override
            public void onAdLoadFail(String error) {
                // This is the only path to failed, so only a load failure moves the helper on to
                // the next provider.
                failed.accept(error);
            }

            @Override
            public void onAdShow(ATAdInfo info) {
                show.run();
            }

            @Override
            public void onAdClick(ATAdInfo info) {
                click.run();
            }

            @Override
            public void onAdVideoEnd(ATAdInfo info) {
                videoEnd.run();
            }

            @Override
            public void onAdClose(ATAdInfo info) {
                close.run();
            }
        };
    }

    private void load(String alias, ATBaseAd ad, ATAdListener adListener) {
        // The listener is set before load so that no load event is missed, and storing by alias
        // replaces any earlier ad under that alias.
        ad.setAdListener(adListener);
        ads.put(alias, ad);
        ad.load();
    }

    @Override
    public boolean isAdReady(String alias) {
        // False for an alias that was never loaded or that destroyAd has already removed.
        ATBaseAd ad = ads.get(alias);
        return ad != null && ad.isAdReady();
    }

    /**
     * Expects the alias to hold an ATInterstitial, which the interstitial, rewarded and full video
     * requests store; BaseFullScreenHelper calls this only after isAdReady returns true.
     */
    @Override
    public void showAd(Activity activity, String alias) {
        ((ATInterstitial) ads.get(alias)).show(activity);
    }

    @Override
    public void destroyAd(String alias) {
        // Removing the ad first means a second destroy for the same alias does nothing.
        ATBaseAd ad = ads.remove(alias);
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public Object getNativeExpressAdProvider() {
        // The provider itself serves native express through the methods it inherits from
        // TopOnProviderNativeExpress.
        return this;
    }
}
