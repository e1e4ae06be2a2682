// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
// Initialising always succeeds; the ads themselves come from InneractiveAdSpotManager, whatever the user.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
    }

    public static void setUserId(String userId) {
    }

    public static void destroy() {
    }
}
