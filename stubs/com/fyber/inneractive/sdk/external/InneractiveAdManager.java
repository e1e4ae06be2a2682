// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
// Initialising always succeeds; the ads themselves come from InneractiveAdSpotManager.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {

    private static String userId;

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
    }

    public static void setUserId(String userId) {
        InneractiveAdManager.userId = userId;
    }

    public static void destroy() {
        userId = null;
    }
}
