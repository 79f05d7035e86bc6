/*
 * Looks up resource ids by name through Resources.getIdentifier in the app's own package, with one
 * wrapper for each resource type.
 */
package com.zalbetia.gem.core.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's package; 0 where there is no such resource.
 */
public class IdentifierGetter {

    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIdIdentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // The app's package name is passed, so a name such as "ad_banner" with type "id" resolves
        // to the id the app's R.id.ad_banner would hold, and the result is 0 when no such resource
        // exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
