// Stand-in for the host game SDK (com.oo.sdk), the program that loads this plug-in: the members the plug-in calls.
package com.oo.sdk;

import com.yd.sdk.chongchongzhushou.ProxyAd;

/** The host's ad flow: after a full-screen video closes, it shows its interstitial through the plug-in. */
public class BusinessAd {
    private static final BusinessAd INSTANCE = new BusinessAd();

    public static BusinessAd getInstance() {
        return INSTANCE;
    }

    public void showInstertOnClose() {
        ProxyAd.getInstance().getInsertProxyAd().showInsert(null);
    }
}
