/*
 * AdHelperNativeExpress.show asks a subclass for the view that draws ads of a given provider type.
 */
package com.zalbetia.gem.core.custom.express;

/** Picks the view that shows a native express ad of the given provider type. */
public abstract class BaseNativeExpressTemplate {
    public abstract BaseNativeExpressView getNativeExpressView(String adProviderType);
}
