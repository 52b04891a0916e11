// Stand-in for com.google.ads.interactivemedia.v3.api.FriendlyObstruction (Google IMA SDK, not served): a view that lies over the ad
// for a known purpose, so it does not count against the ad's visibility.
package com.google.ads.interactivemedia.v3.api;

public interface FriendlyObstruction {
}
