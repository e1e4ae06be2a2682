// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
// Initialising always succeeds; the ads themselves come from InneractiveAdSpotManager, whatever the user.
// After destroy() no request is filled until the SDK is initialised again.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {

    private static boolean initialized;

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        initialized = true;
        listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
    }

    public static void setUserId(String userId) {
    }

    public static void destroy() {
        initialized = false;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
