/*
 * Provides one shared instance of each ad proxy to the host. ProxyAd itself is an eager singleton
 * reached only through getInstance, while the eight proxies sit in a one-constant enum holder. The
 * JVM initializes that enum the first time any getter reads it, so all eight proxies are built
 * together, exactly once, and every later call returns the same objects.
 */
package com.yd.sdk.chongchongzhushou;

import com.zalbetia.gem.core.utils.LogExt;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.ISplashAd;

public class ProxyAd implements IBaseProxyAd {

    /**
     * A single-constant enum gets one-time, thread-safe construction from class initialization,
     * deferred until the first getter touches PROXYADHOLDER.
     */
    private enum ProxyAdHolder {
        /**
         * Argument order must match the constructor: the form proxy comes first, then banner,
         * insert, reward, full video, native banner, native insert and splash.
         */
        PROXYADHOLDER(new FormProxy(), new ProxyBanner(), new ProxyInsert(), new ProxyReward(), new ProxyFullVideo(),new ProxyNativeBanner(),new ProxyNativeInsert(),new ProxySplash());
        /**
         * The fields are public and non-final, and the getters below read them directly.
         */
        public IBannerAd bannerAd;
        public IInsertAd insertAd;
        public IRewardAd rewardAd;
        public IFullVideoAd fullVideoAd;
        public IFormProxy formProxy;
        public INativeBannerAd nativeBannerAd;
        public INativeInsertAd nativeInsertAd;
        public ISplashAd splashAd;
        ProxyAdHolder(IFormProxy formProxy, IBannerAd bannerAd, IInsertAd insertAd, IRewardAd rewardAd, IFullVideoAd fullVideoAd,INativeBannerAd nativeBannerAd,INativeInsertAd nativeInsertAd,ISplashAd splashAd) {
            this.formProxy = formProxy;
            this.bannerAd = bannerAd;
            this.insertAd = insertAd;
            this.rewardAd = rewardAd;
            this.fullVideoAd = fullVideoAd;
            this.nativeBannerAd = nativeBannerAd;
            this.nativeInsertAd = nativeInsertAd;
            this.splashAd = splashAd;
            // The marker is logged once per process, when the holder is built.
            LogExt.loge("===============================666========================");
        }
    }

    /**
     * Created when ProxyAd is loaded; the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static final ProxyAd PROXY_AD = new ProxyAd();

    private ProxyAd() {
    }

    public static ProxyAd getInstance() {
        return PROXY_AD;
    }

    @Override
    public IBannerAd getBannerProxyAd() {
        // Each getter returns one holder field; the first getter call to any of them constructs
        // all eight proxies at once.
        return ProxyAdHolder.PROXYADHOLDER.bannerAd;
    }

    @Override
    public IInsertAd getInsertProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertAd;
    }

    @Override
    public IRewardAd getRewardProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.rewardAd;
    }

    @Override
    public ISplashAd getSplashProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.splashAd;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.fullVideoAd;
    }

    @Override
    public IFormProxy getFormProxy() {
        return ProxyAdHolder.PROXYADHOLDER.formProxy;
    }

    @Override
    public INativeBannerAd getNativeBannerProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.nativeBannerAd;
    }

    @Override
    public INativeInsertAd getNativeInsertProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.nativeInsertAd;
    }
}
