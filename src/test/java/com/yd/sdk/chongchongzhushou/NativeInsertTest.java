/*
 * Checks the native interstitial proxy: a show with no loaded ad adds nothing, and a shown ad's
 * close control empties its container and starts the next load. The proxy is cast to
 * ProxyNativeInsert so the tests can read and set its mAdObject field directly. setUp expects
 * initNativeInsert to have added its container as the last child of the activity's content view,
 * and both tests look for the ad there.
 */
package com.yd.sdk.chongchongzhushou;

import static com.yd.sdk.chongchongzhushou.ProxyAdExample.find;
import static com.yd.sdk.chongchongzhushou.ProxyAdExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeInsertTest {
    /**
     * The cast gives the tests access to mAdObject, which the proxy interface does not offer.
     */
    private final ProxyNativeInsert nativeInsert = (ProxyNativeInsert) ProxyAd.getInstance().getNativeInsertProxyAd();
    private Activity activity;
    private ViewGroup container;

    @Before
    public void setUp() {
        ProxyAd.getInstance().getFormProxy().applicationInit(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        nativeInsert.initNativeInsert(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Taken as the last child because the test expects init to append its container after the
        // activity's own content.
        container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void showBeforeLoadAddsNothing() {
        // as in a process that has loaded no native ad yet
        nativeInsert.mAdObject = null;
        nativeInsert.showNativeInsert(null);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void closeViewEmptiesContainerAndLoadsNext() {
        nativeInsert.loadNativeInsert();
        // The load answers on the main looper, so idle(1) is needed before mAdObject is set.
        idle(1);
        Object first = nativeInsert.mAdObject;
        nativeInsert.showNativeInsert(null);
        ATNativeAdView adView = (ATNativeAdView) container.getChildAt(0);
        assertNotNull(find(activity, "ad_native_inter"));
        // The test expects the render to put the close image second, after the ad content at index
        // 0.
        ImageView close = (ImageView) adView.getChildAt(1);
        assertNotNull(close.getDrawable());
        assertTrue(close.isShown());

        close.performClick();
        assertEquals(0, container.getChildCount());
        idle(1);
        assertNotNull(nativeInsert.mAdObject);
        // A different object shows that the close led to a fresh load rather than reuse of the
        // first ad.
        assertNotSame(first, nativeInsert.mAdObject);
    }
}
