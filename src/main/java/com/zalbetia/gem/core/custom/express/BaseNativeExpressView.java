/*
 * Subclasses do the drawing for AdHelperNativeExpress.show, which passes the ad object the
 * provider loaded, the helper's container and that provider.
 */
package com.zalbetia.gem.core.custom.express;

import android.view.ViewGroup;

import com.zalbetia.gem.core.provider.IBaseAdProvider;

/** Shows one loaded native express ad in the container. */
public abstract class BaseNativeExpressView {
    public abstract void showNativeExpress(String adProviderType, Object adObject, ViewGroup viewContainer, IBaseAdProvider baseAdProvider);
}
