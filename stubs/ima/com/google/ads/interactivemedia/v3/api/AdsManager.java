// Stand-in for com.google.ads.interactivemedia.v3.api.AdsManager (Google IMA SDK, not served): plays the ads of a loaded ad
// response. No ads are played here: an ads loader never loads a response, so nothing makes one.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {

    void init(AdsRenderingSettings adsRenderingSettings);

    void start();

    void pause();

    void resume();

    void skip();

    void clicked();

    void destroy();

    Ad getCurrentAd();

    void addAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener);

    void addAdEventListener(AdEvent.AdEventListener adEventListener);
}
