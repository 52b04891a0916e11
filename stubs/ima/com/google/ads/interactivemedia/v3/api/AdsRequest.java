// Stand-in for com.google.ads.interactivemedia.v3.api.AdsRequest (Google IMA SDK, not served): one request for ads: the ad tag
// URL and where the content's progress is read; a plain holder of the values set.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public interface AdsRequest {

    String getAdTagUrl();

    void setAdTagUrl(String adTagUrl);

    ContentProgressProvider getContentProgressProvider();

    void setContentProgressProvider(ContentProgressProvider contentProgressProvider);
}
