// Stand-in for com.google.ads.interactivemedia.v3.api.Ad (Google IMA SDK, not served): the ad being played, as an
// ads manager or an ad event reports it. No ads are played here, so nothing makes one.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {

    String getAdId();

    String getCreativeId();

    String getTitle();

    double getDuration();

    int getWidth();

    int getHeight();

    double getSkipTimeOffset();

    boolean isSkippable();
}
