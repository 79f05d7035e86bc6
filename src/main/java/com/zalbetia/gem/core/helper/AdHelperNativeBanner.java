/*
 * Fixes the banner helper's nativeBanner flag to true in one shared instance; the private
 * constructor keeps it the only one.
 */
package com.zalbetia.gem.core.helper;

/** The banner helper for native banners, which take the size that the provider accepts for them. */
public class AdHelperNativeBanner extends AdHelperBanner {
    public static final AdHelperNativeBanner INSTANCE = new AdHelperNativeBanner();

    private AdHelperNativeBanner() {
        super(true);
    }
}
