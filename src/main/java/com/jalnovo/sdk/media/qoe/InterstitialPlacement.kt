/*
 * The three accepted values of the interstitialPlacement field in event JSON.
 */
package com.jalnovo.sdk.media.qoe

enum class InterstitialPlacement {
    preroll,
    midroll,
    postroll
}
