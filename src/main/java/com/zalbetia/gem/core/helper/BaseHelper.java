/*
 * Runs one request over the registered providers in turn and stops at the first one that does not
 * report failure. The provider map is static and shared by all helpers, while adProviderType
 * belongs to each helper and tracks the provider currently being asked. The listener hears when
 * each provider starts and when it fails, before the request moves on.
 */
package com.zalbetia.gem.core.helper;

import com.zalbetia.gem.core.listener.BaseListener;
import com.zalbetia.gem.core.provider.IBaseAdProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * What the helpers share: the registered providers, asked in turn. The ratio maps that every caller passes as null
 * would weigh the providers; without them the providers are asked in the order they were registered.
 */
public abstract class BaseHelper {
    /**
     * Static and in insertion order, so the order of registration sets the order in which
     * providers are tried; registering a type again replaces its provider but keeps its place.
     */
    private static final Map<String, IBaseAdProvider> PROVIDERS = new LinkedHashMap<>();
    /** The provider type that the last request went to. */
    protected String adProviderType;

    public static void addProvider(String adProviderType, IBaseAdProvider provider) {
        PROVIDERS.put(adProviderType, provider);
    }

    protected IBaseAdProvider provider() {
        return PROVIDERS.get(adProviderType);
    }

    protected void request(BaseListener listener, ProviderRequest request) {
        // Copying the key set gives this request its own queue, so providers registered during it
        // do not change it; with no providers the request fails at once with the fixed message.
        next(new ArrayList<>(PROVIDERS.keySet()), listener, request, "no ad provider registered");
    }

    /** A provider's failure is reported and passes the request on to the next one; with none left it fails all. */
    private void next(List<String> types, BaseListener listener, ProviderRequest request, String failedMsg) {
        if (types.isEmpty()) {
            listener.onAdFailedAll(failedMsg);
            return;
        }
        // The head is removed so that the failure callback can go on with the rest: with types [a,
        // b], a's failure reports onAdFailed(a) and tries b, and b's failure ends with
        // onAdFailedAll carrying b's message.
        String type = types.remove(0);
        // Set before the provider is called, so provider() already points at this provider while
        // it loads.
        adProviderType = type;
        listener.onAdStartRequest(type);
        request.request(type, PROVIDERS.get(type), msg -> {
            listener.onAdFailed(type, msg);
            next(types, listener, request, msg);
        });
    }

    protected interface ProviderRequest {
        void request(String adProviderType, IBaseAdProvider provider, Consumer<String> failed);
    }
}
