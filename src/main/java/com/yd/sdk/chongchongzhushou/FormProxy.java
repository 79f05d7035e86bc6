/*
 * Sets up the host's shared services once at application start and reports SDK readiness when an
 * activity starts. applicationInit first stores the context in RGlobal, then calls init on Umeng,
 * TogetherTopOn with the TOPON provider type, and AccountHelper, in that order. initSDK keeps a
 * weak handle to the activity and reports success to the caller at once, without waiting on any of
 * those initializers.
 */
package com.yd.sdk.chongchongzhushou;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalbetia.gem.core.AdProviderType;
import com.zalbetia.gem.core.Umeng;
import com.zalbetia.gem.core.helper.AccountHelper;
import com.zalbetia.gem.core.listener.AccountInitListener;
import com.zalbetia.gem.topon.TogetherTopOn;
import com.oo.sdk.config.RGlobal;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;

import java.lang.ref.WeakReference;

public class FormProxy implements IFormProxy {

    private static final int CHECK_NETWORK = 17;

    /**
     * Bound to the main looper, so messages are handled on the UI thread; returning true marks
     * every message as consumed, including codes the switch does not match.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case CHECK_NETWORK:
                    break;
            }
            return true;
        }
    });
    /**
     * Held weakly so this long-lived proxy does not keep a destroyed activity from being
     * collected.
     */
    private WeakReference<Activity> weakReference;


    @Override
    public void applicationInit(Context context) {
        // Set before the other initializers are called, so the global context is in place when
        // they run.
        RGlobal.setContext(context);
        Umeng.getInstance().init(context);
        TogetherTopOn.init(context, AdProviderType.TOPON.type);
        // Both callbacks are empty, so neither an account failure nor its success changes anything
        // here.
        AccountHelper.getInstance().init(context, new AccountInitListener() {
            @Override
            public void initFail() {
            }

            @Override
            public void initSuccess() {
            }
        });
    }

    @Override
    public void initSDK(Activity activity, IInitSDKListener iInitSDKListener) {
        this.weakReference = new WeakReference<>(activity);
        // A null listener is skipped; otherwise success is reported synchronously.
        if (iInitSDKListener != null) {
            iInitSDKListener.onInitSuccess();
        }

    }


}
