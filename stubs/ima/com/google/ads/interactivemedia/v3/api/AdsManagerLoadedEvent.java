// Stand-in for com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent (Google IMA SDK, not served): hands a loaded
// AdsManager to the ads loader's listeners. No ads are loaded here, so nothing makes one.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
