// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {

    VideoContentListener eventsListener;

    public void setEventsListener(VideoContentListener eventsListener) {
        this.eventsListener = eventsListener;
    }
}
