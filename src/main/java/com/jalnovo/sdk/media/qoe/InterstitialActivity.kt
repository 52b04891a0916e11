/*
 * Two constants, one for an interstitial starting and one for it ending.
 */
package com.jalnovo.sdk.media.qoe

enum class InterstitialActivity {
    interstitialStarted,
    interstitialEnded
}
