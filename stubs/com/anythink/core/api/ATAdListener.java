// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.core.api;

/** What an ad of any kind reports; a kind that has no such event never reports it. */
public interface ATAdListener {
    void onAdLoaded();

    void onAdLoadFail(String error);

    default void onAdShow(ATAdInfo info) {
    }

    default void onAdClick(ATAdInfo info) {
    }

    default void onAdVideoEnd(ATAdInfo info) {
    }

    default void onAdClose(ATAdInfo info) {
    }
}
