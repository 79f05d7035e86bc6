// Stand-in for the host game SDK (com.oo.sdk), the program that loads this plug-in: the members the plug-in calls.
package com.oo.sdk.proxy.listener;

public interface IInsertProxyListener {
    void onInsertClick();

    void onInsertShow();

    void onInsertClose();

    void onInsertShowFailed(int code, String msg);
}
