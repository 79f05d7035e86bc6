/*
 * Robolectric tests that drive the banner and the native banner through their proxy interfaces and
 * check what appears among the activity's views. Each test shows an ad, checks its size and the
 * host's recorded calls, waits for a refresh, then hides the ad and expects it not to come back.
 */
package com.yd.sdk.chongchongzhushou;

import static com.yd.sdk.chongchongzhushou.ProxyAdExample.find;
import static com.yd.sdk.chongchongzhushou.ProxyAdExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.zalbetia.gem.core.utils.SizeExt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final ProxyAdExample.Host host = new ProxyAdExample.Host();
    private Activity activity;

    @Before
    public void setUp() {
        // Runs the application init before each test so that requests reach a registered provider;
        // without it, FormProxyTest expects a load to end in onAdFailedAll.
        ProxyAd.getInstance().getFormProxy().applicationInit(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bannerShowsAtBottomRefreshesAndHides() {
        IBannerAd banner = ProxyAd.getInstance().getBannerProxyAd();
        banner.initBanner(activity);
        banner.setBannerListener(host);
        banner.showBanner();
        idle(1);
        View ad = find(activity, "ad_banner");
        // The slot is the ad view's grandparent, whose layout params place the banner at 320 by 80
        // dp, centred at the bottom.
        FrameLayout.LayoutParams slot = (FrameLayout.LayoutParams) ((View) ad.getParent().getParent()).getLayoutParams();
        assertEquals(SizeExt.dpToPx(activity, 320), slot.width);
        assertEquals(SizeExt.dpToPx(activity, 80), slot.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, slot.gravity);
        assertEquals(List.of("showBanner"), host.calls);

        // After idle(60) the test expects a different banner view and a second showBanner call on
        // the host, so the banner has refreshed.
        idle(60);
        assertNotSame(ad, find(activity, "ad_banner"));
        assertEquals(List.of("showBanner", "showBanner"), host.calls);

        banner.hideBanner();
        assertNull(find(activity, "ad_banner"));
        // Idling again after hideBanner checks that hiding also stops the refresh.
        idle(60);
        assertNull(find(activity, "ad_banner"));
    }

    @Test
    public void nativeBannerShowsRefreshesAndHidesOnClick() {
        INativeBannerAd nativeBanner = ProxyAd.getInstance().getNativeBannerProxyAd();
        nativeBanner.initNativeBanner(activity);
        nativeBanner.setNativeBannerListener(host);
        nativeBanner.showNativeBanner();
        idle(1);
        // The native banner's size is set on the parent of the view found by name, at 320 by 100
        // dp.
        View ad = (View) find(activity, "ad_native_banner").getParent();
        assertEquals(SizeExt.dpToPx(activity, 320), ad.getLayoutParams().width);
        assertEquals(SizeExt.dpToPx(activity, 100), ad.getLayoutParams().height);
        assertTrue(activity.findViewById(activity.getResources().getIdentifier("iv_banner_close", "id", activity.getPackageName())).isShown());
        assertEquals(List.of("showNativeBanner"), host.calls);

        // A click removes the ad and reports closeNativeBanner, but the next refresh brings it
        // back; only hideNativeBanner keeps it gone.
        ad.performClick();
        assertNull(find(activity, "ad_native_banner"));
        assertEquals(List.of("showNativeBanner", "closeNativeBanner"), host.calls);

        idle(60);
        assertNotNull(find(activity, "ad_native_banner"));
        nativeBanner.hideNativeBanner();
        assertNull(find(activity, "ad_native_banner"));
        idle(60);
        assertNull(find(activity, "ad_native_banner"));
    }
}
