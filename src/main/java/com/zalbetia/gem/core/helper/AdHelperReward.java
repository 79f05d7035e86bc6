/*
 * Builds a full-screen helper whose load asks each provider in turn for a rewarded ad under the
 * alias, sending its events to the RewardListener.
 */
package com.zalbetia.gem.core.helper;

import android.app.Activity;

import com.zalbetia.gem.core.listener.RewardListener;

import java.util.Map;

public class AdHelperReward extends BaseFullScreenHelper {

    public AdHelperReward(Activity activity, String alias, Map<String, Integer> ratioMap, RewardListener listener) {
        super(activity, alias, listener, (type, provider, failed) -> provider.requestRewardAd(activity, type, alias, listener, failed));
    }
}
