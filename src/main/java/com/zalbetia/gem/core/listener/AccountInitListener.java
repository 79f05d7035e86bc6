/*
 * Receives the outcome of AccountHelper.init, either initFail or initSuccess, before init returns.
 */
package com.zalbetia.gem.core.listener;

public interface AccountInitListener {
    void initFail();

    void initSuccess();
}
