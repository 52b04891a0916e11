/*
 * promo is the only accepted interstitialType value in event JSON.
 */
package com.jalnovo.sdk.media.qoe

enum class InterstitialType {
    promo
}
