/*
 * Delivery formats: HLS, HLS with FairPlay, and DASH with Widevine or PlayReady DRM.
 */
package com.solrotix.watchespn.sdk;

public enum StreamType {
    HLS,
    HLS_FAIRPLAY,
    DASH_WIDEVINE,
    DASH_PLAYREADY
}
