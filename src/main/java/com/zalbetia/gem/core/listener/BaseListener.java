/*
 * BaseHelper calls onAdStartRequest once for each provider it tries, onAdFailed after each
 * failure, and onAdFailedAll once when no providers are left.
 */
package com.zalbetia.gem.core.listener;

/**
 * What every ad listener hears of a request. The String that each callback receives is the provider type.
 */
public interface BaseListener {
    void onAdStartRequest(String adProviderType);

    void onAdFailed(String adProviderType, String failedMsg);

    void onAdFailedAll(String failedMsg);
}
