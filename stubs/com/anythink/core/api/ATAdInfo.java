// Stand-in for the TopOn ad SDK (com.anythink), which no registry here serves: the members the ad library calls.
package com.anythink.core.api;

/** What the SDK tells of a shown ad. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
