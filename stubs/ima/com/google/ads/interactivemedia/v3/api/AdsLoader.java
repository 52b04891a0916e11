// Stand-in for com.google.ads.interactivemedia.v3.api.AdsLoader (Google IMA SDK, not served): requests ads and hands the
// loaded AdsManager to its listeners. No ad service runs here: every request ends with an AdErrorEvent to the error
// listeners, as a request that the ad server answers with no ads does, and no manager is loaded.
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {

    void requestAds(AdsRequest adsRequest);

    void addAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener);

    void addAdsLoadedListener(AdsLoadedListener adsLoadedListener);

    void removeAdsLoadedListener(AdsLoadedListener adsLoadedListener);

    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
