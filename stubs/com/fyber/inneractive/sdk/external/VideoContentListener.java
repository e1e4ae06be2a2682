// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onCompleted();

    void onPlayerError();

    void onProgress(int totalDuration, int currPosition);
}
