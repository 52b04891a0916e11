package com.jalvivik.androidmediaplugin.data

enum class AssetType {
    /**
     * Interstitial is a linear ad placement.
     */
    LinearAd,

    /**
     * Interstitial is an interactive ad.
     */
    InteractiveAd,

    /**
     * Interstitial is representing VOD content.
     */
    Content

}
