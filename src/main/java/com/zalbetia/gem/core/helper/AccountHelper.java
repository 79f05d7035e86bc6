/*
 * One shared instance stores the application context on init and reports the outcome to the
 * listener before init returns.
 */
package com.zalbetia.gem.core.helper;

import android.content.Context;

import com.zalbetia.gem.core.listener.AccountInitListener;

/** Keeps the application context for the account; with no context its init fails. */
public class AccountHelper {
    private static final AccountHelper INSTANCE = new AccountHelper();
    private Context context;

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A null context calls only initFail and leaves any stored context unchanged; the listener
     * itself must not be null, since it is called on both paths.
     */
    public void init(Context context, AccountInitListener listener) {
        if (context == null) {
            listener.initFail();
            return;
        }
        // Storing the application context rather than the given one keeps this static singleton
        // from holding an Activity.
        this.context = context.getApplicationContext();
        listener.initSuccess();
    }
}
