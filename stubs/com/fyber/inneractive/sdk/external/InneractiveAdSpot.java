// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
// A spot is filled when its request finds an ad; its request listener hears after requestAd returns.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

public class InneractiveAdSpot {

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    private InneractiveUnitController unitController;
    private RequestListener requestListener;
    private boolean ready;

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController unitController) {
        this.unitController = unitController;
        if (unitController instanceof InneractiveFullscreenUnitController) {
            ((InneractiveFullscreenUnitController) unitController).attachTo(this);
        }
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void requestAd(InneractiveAdRequest request) {
        // Unlike the Fyber SDK, which fetches an ad over the network, this stub decides the fill
        // at once from ads given to InneractiveAdSpotManager, so isReady is already true before
        // the listener is called.
        ready = InneractiveAdManager.isInitialized() && InneractiveAdSpotManager.takeAd(request.spotId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (requestListener == null) {
                return;
            }
            if (ready) {
                requestListener.onInneractiveSuccessfulAdRequest(this);
            } else {
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return unitController;
    }

    public void destroy() {
        ready = false;
        requestListener = null;
    }

    /** The ad is shown once. */
    void shown() {
        ready = false;
    }
}
