// Stand-in for com.google.ads.interactivemedia.v3.api.AdError (Google IMA SDK, not served): the error of an ad
// request or of ad playback, an exception with its message. No ads are played here; the app only carries it.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {

    public AdError(String message) {
        super(message);
    }
}
