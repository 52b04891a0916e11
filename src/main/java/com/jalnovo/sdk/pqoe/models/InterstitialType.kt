/*
 * Kinds of interstitial; promo is the only kind defined here.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class InterstitialType {

    promo
}
