/*
 * Checks the splash proxy's handoff to the game: the ad shows in its container, and each of its
 * end, a dismissal before the activity first resumes, and a failed load opens GameActivity once
 * and finishes the splash. setUp leaves the activity created and started but not resumed, so each
 * test chooses when the resume and the forwarded onResume happen. Loads and the 5000 ms countdown
 * run only when idle advances the main looper.
 */
package com.yd.sdk.chongchongzhushou;

import static com.yd.sdk.chongchongzhushou.ProxyAdExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.anythink.core.api.ATBaseAd;
import com.oo.sdk.proxy.ISplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProxySplashTest {
    private final ISplashAd splashAd = ProxyAd.getInstance().getSplashProxyAd();
    private ActivityController<Activity> splash;

    @Before
    public void setUp() {
        ProxyAd.getInstance().getFormProxy().applicationInit(RuntimeEnvironment.getApplication());
        // Started but not resumed, so a test can place the ad's end before or after the first
        // resume.
        splash = Robolectric.buildActivity(Activity.class).create().start();
        splashAd.initSplash(splash.get());
    }

    private void showSplash() {
        // show follows load at once; the load answers only when the looper is idled.
        splashAd.loadSplash();
        splashAd.showSplash();
    }

    @After
    public void tearDown() {
        // as the host forwards the splash activity's pause when the game opens
        splashAd.onPause();
        ATBaseAd.setNoFill(false);
    }

    private void assertGameOpened() {
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ProxyAdExample.GameActivity.class.getName(), intent.getComponent().getClassName());
        // The splash must finish as it opens the game.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void adShowsInContainerAndItsEndOpensGame() {
        showSplash();
        splash.resume().visible();
        splashAd.onResume();
        idle(1);
        assertNotNull(ProxyAdExample.find(splash.get(), "ad_splash"));
        // After the first second, five more pass the 5000 ms countdown, whose close ends the
        // splash.
        idle(5);
        assertGameOpened();
    }

    @Test
    public void dismissalBeforeFirstResumeWaitsForIt() {
        showSplash();
        // Six seconds pass with no resume, and the test expects the splash's end so far to open
        // nothing yet.
        idle(6);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        splashAd.onResume();
        // idle(0) runs only what is already due, so the game must open on the resume itself, with
        // no added delay.
        idle(0);
        assertGameOpened();
    }

    @Test
    public void failedLoadStillOpensGame() {
        ATBaseAd.setNoFill(true);
        showSplash();
        splash.resume();
        splashAd.onResume();
        idle(2);
        assertGameOpened();
        // A second started activity would mean the failure opened the game twice.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
