/*
 * Puts a splash layout on the activity, shows a splash ad in its container, then opens the game
 * activity named by the "game_main" manifest meta-data and finishes the splash. Ad dismissal, ad
 * failures, a ten-second watchdog started by loadSplash and returning to the activity all go
 * through actionHome, which posts that navigation on the main thread after a delay. The canJump
 * flag gates the route. While it is false, an actionHome call only sets it and schedules nothing,
 * so a jump needs a second trigger or an onResume that has already run once. onPause clears the
 * flag, which holds navigation back while the activity is in the background.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalbetia.gem.core.helper.AdHelperSplash;
import com.zalbetia.gem.core.listener.SplashListener;
import com.zalbetia.gem.core.utils.IdentifierGetter;
import com.zalbetia.gem.core.utils.LogExt;
import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.proxy.listener.ISplashProxyListener;

import java.lang.ref.WeakReference;

public class ProxySplash implements ISplashAd {
    private ISplashProxyListener splashProxyListener;
    private WeakReference<Activity> weakReference;
    private FrameLayout adContainer;
    /**
     * Starts false, is set by the first onResume and by any blocked actionHome call, and is
     * cleared by onPause.
     */
    private boolean canJump = false;


    @Override
    public void initSplash(Activity activity) {
        weakReference = new WeakReference<>(activity);
        // The layout and the container id are looked up by name at runtime, so the layout must
        // contain a view whose id is named "adContainer".
        activity.setContentView(IdentifierGetter.getLayoutIdentifier(activity, "activity_splash_release"));
        adContainer = activity.findViewById(IdentifierGetter.getIdIdentifier(activity, "adContainer"));
    }

    @Override
    public void loadSplash() {
        //防止获取广告超时卡住闪屏
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Ten seconds after loading starts, this runs unless the activity is gone or
            // finishing. It still passes through canJump, so if nothing has set the flag yet, this
            // call only arms it.
            if ((weakReference.get() != null && !weakReference.get().isFinishing())) {
                actionHome(100L);
                LogExt.logd("开屏显示失败,自动关闭闪屏界面");
            }

        }, 10000);

    }

    @Override
    public void showSplash() {
        // Depends on initSplash, because both the activity reference and adContainer come from it.
        AdHelperSplash.INSTANCE.show(weakReference.get(), "ad_splash", null, null, adContainer, new SplashListener() {
            @Override
            public void onAdLoad(String adPlatConfig) {
                LogExt.logi("onAdStartRequest:" + adPlatConfig);
            }

            @Override
            public void onAdClicked(String adPlatConfig) {
                LogExt.logi("onAdClicked:" + adPlatConfig);
            }

            @Override
            public void onAdExposure(String adPlatConfig) {
                LogExt.logi("onAdExposure:" + adPlatConfig);
            }

            @Override
            public void onAdDismissed(String adPlatConfig) {
                LogExt.logi("onAdDismissed:" + adPlatConfig);
                // Dismissal navigates with no delay, while both failure callbacks wait 1000 ms.
                actionHome(0L);
            }

            @Override
            public void onAdStartRequest(String adPlatConfig) {
                LogExt.logi("onAdStartRequest:" + adPlatConfig);
            }

            @Override
            public void onAdFailedAll(String errorMsg) {
                LogExt.loge("onAdFailedAll, msg:" + errorMsg);
                actionHome(1000L);
            }

            @Override
            public void onAdFailed(String adPlatConfig, String errorMsg) {
                LogExt.loge("onAdFailed:" + adPlatConfig + "，失败消息：" + errorMsg);
                // A failure can be reported here and again through onAdFailedAll, which schedules
                // two runnables; the later one finds the activity finishing and stops.
                actionHome(1000L);
            }
        });
    }


    @Override
    public void setSplashListener(ISplashProxyListener iSplashProxyListener) {
        this.splashProxyListener = iSplashProxyListener;
    }

    @Override
    public void onResume() {
        if (canJump) { //onResume是首次进入，不能跳转
            actionHome(0L);
        }
        canJump = true;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        canJump = false;
    }

    @Override
    public void setSplashContainer(ViewGroup viewGroup, ViewGroup.LayoutParams params) {


    }

    /**
     * Example: if the ad fails before the first onResume, canJump is false, so this call sets it
     * to true and returns. The following onResume sees true and calls actionHome(0), which
     * navigates. After the first onResume, a dismissal posts navigation at once.
     */
    private void actionHome(Long delayMillis) {
        if (!canJump) {
            canJump = true;
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The container is emptied and released before navigation, so a second scheduled
                // run skips this block.
                if (adContainer != null) {
                    LogExt.logd("闪屏容器销毁");
                    adContainer.removeAllViews();
                    adContainer = null;
                }
                // An earlier navigation already finished the splash; the game starts only once.
                if (weakReference.get() == null || weakReference.get().isFinishing()) {
                    return;
                }
                ComponentName componentName;
                try {
                    ApplicationInfo applicationInfo = weakReference.get().getPackageManager().getApplicationInfo(weakReference.get().getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo == null) {
                        return;
                    }
                    // The target class name comes from the "game_main" meta-data entry in the
                    // application's manifest.
                    String startActivity = String.valueOf(applicationInfo.metaData.getString("game_main"));

                    componentName = new ComponentName(weakReference.get().getPackageName(), startActivity);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(componentName);
                    weakReference.get().startActivity(intent);
                    // Finishing the splash right after the start means Back does not return to it,
                    // and any later runnable stops at the finishing check.
                    weakReference.get().finish();
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, the stack trace is printed and the splash stays
                    // open.
                    e.printStackTrace();
                }

            }
        }, delayMillis);
    }


}
