/*
 * Where an interstitial falls relative to the main content: before it, during it or after it.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class InterstitialPlacement {

    midroll,

    postroll,

    preroll
}
