// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {

    enum FyberInitStatus {
        SUCCESSFULLY,
        FAILED
    }

    void onFyberMarketplaceInitialized(FyberInitStatus status);
}
