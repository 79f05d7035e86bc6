package com.yd.sdk.chongchongzhushou;

import static com.yd.sdk.chongchongzhushou.ProxyAdExample.find;
import static com.yd.sdk.chongchongzhushou.ProxyAdExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.anythink.core.api.ATBaseAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.IRewardAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
    /**
     * Records every callback as a string so a test can assert their exact order.
     */
    private final ProxyAdExample.Host host = new ProxyAdExample.Host();
    private final IInsertAd insert = ProxyAd.getInstance().getInsertProxyAd();
    private final IRewardAd reward = ProxyAd.getInstance().getRewardProxyAd();
    private Activity activity;

    @Before
    public void setUp() {
        ProxyAd.getInstance().getFormProxy().applicationInit(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start, resume and visible, so its content
        // view is attached and shown ads count as shown for find.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ATBaseAd.setNoFill(false);
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsAfterClose() {
        insert.initInsert(activity);
        insert.showInsert(host);
        // Nothing is loaded yet, so the test expects no placeholder; idle(1) then lets the posted
        // load finish.
        assertNull(find(activity, "ad_inter"));
        idle(1);
        assertTrue(insert.isReady());

        insert.showInsert(host);
        // Showing clears the stub's ready flag until the next load.
        assertFalse(insert.isReady());
        ((View) find(activity, "ad_inter").getParent()).performClick();
        // The close control is a Button, a TextView whose text is close, so find reaches it too.
        find(activity, "close").performClick();
        assertNull(find(activity, "ad_inter"));
        assertEquals(List.of("onInsertShow", "onInsertClick", "onInsertClose"), host.calls);
        // The test expects the close to start a new load, which this idle completes.
        idle(1);
        assertTrue(insert.isReady());
    }

    @Test
    public void rewardIsGrantedWhenVideoCompletesAndCloseReloads() {
        reward.initReward(activity);
        idle(1);
        reward.showReward(host);
        // Four seconds stay under the 5000 ms video play time, so only the show has been reported.
        idle(4);
        assertEquals(List.of("reward onAdShow"), host.calls);
        // This second reaches 5 s and fires the video end, which the test expects to become a
        // reward when the ad closes.
        idle(1);
        find(activity, "close").performClick();
        assertEquals(List.of("reward onAdShow", "reward onAdReward", "reward onAdClose"), host.calls);
        idle(1);
        assertTrue(reward.isReady());
    }

    @Test
    public void fullVideoWaitsOutCooldownAndItsCloseShowsInterstitial() throws InterruptedException {
        // Sets the cool time to 1000 ms, and loads the insert too, so that the full video's close
        // has an interstitial ready to show.
        ConfigParser.getInstance().setVideoCoolTime(1000);
        insert.initInsert(activity);
        insert.loadInsert();
        IFullVideoAd fullVideo = ProxyAd.getInstance().getFullVideoProxyAd();
        fullVideo.initFullVideo(activity);
        idle(1);
        fullVideo.showFullVideo(null);
        // The test expects this first show, inside the cool time, to add no ad.
        assertNull(find(activity, "ad_full_video"));

        // Waits real wall-clock time, 100 ms beyond the cool time, rather than idling the looper.
        Thread.sleep(1100);
        fullVideo.showFullVideo(null);
        assertNotNull(find(activity, "ad_full_video"));
        find(activity, "close").performClick();
        assertNull(find(activity, "ad_full_video"));
        // Closing the full video leaves the interstitial on screen.
        assertNotNull(find(activity, "ad_inter"));
    }

    @Test
    public void failedLoadReportsMinus200WithMessage() {
        ATBaseAd.setNoFill(true);
        insert.initInsert(activity);
        // Both shows come before any load answers, so the failures arrive only at the idle below,
        // as code -200 with the load's error text.
        insert.showInsert(host);
        reward.initReward(activity);
        reward.showReward(host);
        idle(1);
        // the reward's load at init and the one that its show starts
        assertEquals(List.of("onInsertShowFailed -200 no fill", "reward onAdShowFailed -200 no fill", "reward onAdShowFailed -200 no fill"), host.calls);
    }
}
