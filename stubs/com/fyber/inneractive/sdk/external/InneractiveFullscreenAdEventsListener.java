// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
    void onAdImpression(InneractiveAdSpot adSpot);

    void onAdClicked(InneractiveAdSpot adSpot);

    void onAdWillOpenExternalApp(InneractiveAdSpot adSpot);

    void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot);

    void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError error);

    void onAdDismissed(InneractiveAdSpot adSpot);
}
