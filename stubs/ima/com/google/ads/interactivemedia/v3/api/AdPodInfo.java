// Stand-in for com.google.ads.interactivemedia.v3.api.AdPodInfo (Google IMA SDK, not served): where an ad stands in its
// break. The app only passes it on.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
}
