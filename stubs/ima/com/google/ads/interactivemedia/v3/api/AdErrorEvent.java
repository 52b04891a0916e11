// Stand-in for com.google.ads.interactivemedia.v3.api.AdErrorEvent (Google IMA SDK, not served): the event that carries an
// AdError to the listeners of an ads loader or manager. No ads are played here: every ad request ends in one.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
