// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {

    final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
