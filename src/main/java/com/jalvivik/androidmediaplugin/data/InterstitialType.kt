package com.jalvivik.androidmediaplugin.data

/**
 * Represents the type of interstitial object.
 */
enum class InterstitialType {

    /**
     * Asset played at the start of a video.
     */
    Preroll,

    /**
     * Asset played at the end of a video.
     */
    Postroll,

    /**
     * Asset played between the start and end of a video.
     */
    Midroll
}
