/*
 * Runs the host's whole ad flow once in Robolectric and prints what the screens show rather than
 * asserting it. The splash activity is created, the plug-in and the splash are started on it, and
 * the main looper is idled a second at a time until the splash starts another activity. That
 * activity is built from the started intent, and every other ad kind is set up and shown in it.
 * Host records and prints the callbacks, and idle, words and find are the helpers the other tests
 * import.
 */
package com.yd.sdk.chongchongzhushou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.proxy.listener.INativeBannerProxyListener;
import com.oo.sdk.proxy.listener.INativeInsertProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The host game's part: it starts the plug-in, runs the splash until the game activity opens, and shows every ad kind
 * there. Run it with: mvn -q test -Dtest=ProxyAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyAdExample {

    /** The host game's main activity, which the manifest's game_main names. */
    public static class GameActivity extends Activity {
    }

    /** The host's listeners: each prints the calls it receives, and keeps them. */
    static class Host implements IInitSDKListener, IBannerProxyListener, INativeBannerProxyListener, IInsertProxyListener,
            IRewardProxyListener, IFullVideoProxyListener, INativeInsertProxyListener {
        /**
         * Kept in arrival order; the tests compare it with assertEquals against exact lists.
         */
        final List<String> calls = new ArrayList<>();

        private void call(String name) {
            calls.add(name);
            System.out.println("host: " + name);
        }

        public void onInitSuccess() { call("onInitSuccess"); }
        public void showBanner() { call("showBanner"); }
        public void closeBanner() { call("closeBanner"); }
        public void showNativeBanner() { call("showNativeBanner"); }
        public void closeNativeBanner() { call("closeNativeBanner"); }
        public void onInsertClick() { call("onInsertClick"); }
        public void onInsertShow() { call("onInsertShow"); }
        public void onInsertClose() { call("onInsertClose"); }
        /**
         * The code and message go into one string, so a test matches both, for example
         * onInsertShowFailed -200 no fill.
         */
        public void onInsertShowFailed(int code, String msg) { call("onInsertShowFailed " + code + " " + msg); }
        /**
         * Reward callbacks carry a reward prefix so that they stay apart from the interstitial's
         * in one shared list.
         */
        public void onAdClick() { call("reward onAdClick"); }
        public void onAdShow() { call("reward onAdShow"); }
        public void onAdReward() { call("reward onAdReward"); }
        public void onAdClose() { call("reward onAdClose"); }
        public void onAdShowFailed(int code, String msg) { call("reward onAdShowFailed " + code + " " + msg); }
    }

    @Test
    public void run() throws Exception {
        // Sends Android log output to standard out, so plug-in logging appears beside the host
        // lines.
        ShadowLog.stream = System.out;
        Host host = new Host();
        ProxyAd proxyAd = ProxyAd.getInstance();
        proxyAd.getFormProxy().applicationInit(RuntimeEnvironment.getApplication());

        // Only created, not started, so the plug-in and the splash are set up before the activity
        // resumes.
        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).create();
        proxyAd.getFormProxy().initSDK(splash.get(), host);
        ISplashAd splashAd = proxyAd.getSplashProxyAd();
        splashAd.initSplash(splash.get());
        splashAd.loadSplash();
        splashAd.showSplash();
        splash.start().resume().visible();
        // Forwarded to the splash proxy only after the activity has really resumed.
        splashAd.onResume();
        idle(1);
        System.out.println("splash shows: " + words(splash.get()));
        Intent intent;
        // Idles one second per pass until the splash starts an activity; if it never does, this
        // loop never ends.
        while ((intent = shadowOf(splash.get()).getNextStartedActivity()) == null) {
            idle(1);
        }
        System.out.println("splash opened " + intent.getComponent().getClassName() + ", finished: " + splash.get().isFinishing());

        // Builds whichever class the intent names; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Activity game = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        proxyAd.getBannerProxyAd().initBanner(game);
        proxyAd.getBannerProxyAd().setBannerListener(host);
        proxyAd.getBannerProxyAd().showBanner();
        proxyAd.getNativeBannerProxyAd().initNativeBanner(game);
        proxyAd.getNativeBannerProxyAd().setNativeBannerListener(host);
        proxyAd.getNativeBannerProxyAd().showNativeBanner();
        proxyAd.getInsertProxyAd().initInsert(game);
        proxyAd.getInsertProxyAd().loadInsert();
        proxyAd.getRewardProxyAd().initReward(game);
        // A cool time of 0 lets the full video show at once below.
        ConfigParser.getInstance().setVideoCoolTime(0);
        proxyAd.getFullVideoProxyAd().initFullVideo(game);
        proxyAd.getNativeInsertProxyAd().initNativeInsert(game);
        proxyAd.getNativeInsertProxyAd().loadNativeInsert();
        // One second lets every load posted above answer before the ads are shown.
        idle(1);
        System.out.println("game shows: " + words(game));

        proxyAd.getInsertProxyAd().showInsert(host);
        proxyAd.getRewardProxyAd().showReward(host);
        proxyAd.getFullVideoProxyAd().showFullVideo(host);
        proxyAd.getNativeInsertProxyAd().showNativeInsert(host);
        // Five seconds cover the 5000 ms play time that the video shows post.
        idle(5);
        System.out.println("game shows: " + words(game));
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due in
     * that span.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The words on the views that the activity shows, its ads' placeholders among them. */
    static String words(Activity activity) {
        // Each shown text is bracketed and the results are joined, for example [ad_inter][close].
        return texts(activity.getWindow().getDecorView()).stream().map(text -> "[" + text.getText() + "]").collect(Collectors.joining());
    }

    /** The first shown view with the word on it, or null. */
    static TextView find(Activity activity, String word) {
        // contentEquals compares the CharSequence from getText by its characters, whatever its
        // class.
        return texts(activity.getWindow().getDecorView()).stream().filter(text -> word.contentEquals(text.getText())).findFirst().orElse(null);
    }

    /**
     * Walks the tree depth-first, a parent before its children, and collects only shown TextViews;
     * Buttons are TextViews, so the controls' words are included.
     */
    private static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add((TextView) view);
        }
        // The walk goes on through hidden groups too, but their children are never shown, since
        // isShown needs every ancestor to be visible.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
