package com.jalnovo.sdk.media.qoe

/**
 * Eight constants giving the cause when an interstitial ends, from applicationExit to scrub.
 */
enum class InterstitialEndedCause {
    applicationExit,
    applicationBackground,
    user,
    error,
    playedToEnd,
    skip,
    seek,
    scrub
}
