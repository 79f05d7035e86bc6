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

/**
 * The host game's part: it starts the plug-in, runs the splash until the game activity opens, and shows every ad kind
 * there. Run it with: mvn -q test -Dtest=ProxyAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyAdExample {

    /** The host game's main activity, which the manifest's game_main names. */
    public static class GameActivity extends Activity {
    }

    /** The host's listeners: each prints the calls it receives. */
    static class Host implements IInitSDKListener, IBannerProxyListener, INativeBannerProxyListener, IInsertProxyListener,
            IRewardProxyListener, IFullVideoProxyListener, INativeInsertProxyListener {
        public void onInitSuccess() { System.out.println("host: onInitSuccess"); }
        public void showBanner() { System.out.println("host: showBanner"); }
        public void closeBanner() { System.out.println("host: closeBanner"); }
        public void showNativeBanner() { System.out.println("host: showNativeBanner"); }
        public void closeNativeBanner() { System.out.println("host: closeNativeBanner"); }
        public void onInsertClick() { System.out.println("host: onInsertClick"); }
        public void onInsertShow() { System.out.println("host: onInsertShow"); }
        public void onInsertClose() { System.out.println("host: onInsertClose"); }
        public void onInsertShowFailed(int code, String msg) { System.out.println("host: onInsertShowFailed " + code + " " + msg); }
        public void onAdClick() { System.out.println("host: reward onAdClick"); }
        public void onAdShow() { System.out.println("host: reward onAdShow"); }
        public void onAdReward() { System.out.println("host: reward onAdReward"); }
        public void onAdClose() { System.out.println("host: reward onAdClose"); }
        public void onAdShowFailed(int code, String msg) { System.out.println("host: reward onAdShowFailed " + code + " " + msg); }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Host host = new Host();
        ProxyAd proxyAd = ProxyAd.getInstance();
        proxyAd.getFormProxy().applicationInit(RuntimeEnvironment.getApplication());

        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).create();
        proxyAd.getFormProxy().initSDK(splash.get(), host);
        ISplashAd splashAd = proxyAd.getSplashProxyAd();
        splashAd.initSplash(splash.get());
        splashAd.loadSplash();
        splashAd.showSplash();
        splash.start().resume().visible();
        splashAd.onResume();
        idle(1);
        System.out.println("splash shows: " + words(splash.get()));
        Intent intent;
        while ((intent = shadowOf(splash.get()).getNextStartedActivity()) == null) {
            idle(1);
        }
        System.out.println("splash opened " + intent.getComponent().getClassName() + ", finished: " + splash.get().isFinishing());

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
        ConfigParser.getInstance().setVideoCoolTime(0);
        proxyAd.getFullVideoProxyAd().initFullVideo(game);
        proxyAd.getNativeInsertProxyAd().initNativeInsert(game);
        proxyAd.getNativeInsertProxyAd().loadNativeInsert();
        idle(1);
        System.out.println("game shows: " + words(game));

        proxyAd.getInsertProxyAd().showInsert(host);
        proxyAd.getRewardProxyAd().showReward(host);
        proxyAd.getFullVideoProxyAd().showFullVideo(host);
        proxyAd.getNativeInsertProxyAd().showNativeInsert(host);
        idle(5);
        System.out.println("game shows: " + words(game));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The words on the views that the activity shows, its ads' placeholders among them. */
    private static String words(Activity activity) {
        StringBuilder words = new StringBuilder();
        collect(activity.getWindow().getDecorView(), words);
        return words.toString();
    }

    private static void collect(View view, StringBuilder words) {
        if (view instanceof TextView && view.isShown()) {
            words.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
