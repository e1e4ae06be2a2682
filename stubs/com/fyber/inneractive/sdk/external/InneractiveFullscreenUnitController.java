// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
// Showing plays the spot's ad through: impression, video completed, reward, then dismissal.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

public class InneractiveFullscreenUnitController implements InneractiveUnitController {

    private InneractiveAdSpot adSpot;
    private InneractiveFullscreenVideoContentController contentController;
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController contentController) {
        this.contentController = contentController;
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    /**
     * Nothing is displayed and all events fire within this call, whereas the Fyber SDK opens the
     * ad on screen and reports them as the viewer watches it.
     */
    public void show(Activity activity) {
        if (!adSpot.isReady()) {
            eventsListener.onAdEnteredErrorState(adSpot, new AdDisplayError());
            return;
        }
        adSpot.shown();
        eventsListener.onAdImpression(adSpot);
        if (contentController != null && contentController.eventsListener != null) {
            contentController.eventsListener.onCompleted();
        }
        if (rewardedListener != null) {
            rewardedListener.onAdRewarded(adSpot);
        }
        eventsListener.onAdDismissed(adSpot);
    }

    void attachTo(InneractiveAdSpot adSpot) {
        this.adSpot = adSpot;
    }
}
