// Stand-in for com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose (Google IMA SDK, not served): why a view
// lies over the ad.
package com.google.ads.interactivemedia.v3.api;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS
}
