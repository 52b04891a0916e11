/*
 * Reasons a playback started, from user actions to autoplay and background cases; with no Json
 * names, Moshi uses each constant exactly as declared, including the lowercase useraction
 * prefixes.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackIntent {
    autoplay,
    userAction,
    autoAdvance,
    background,
    pip,
    transferred,
    userActionRestartButton,
    tileFocus,
    feedSwitch,
    nextEpisode,
    autoplayBrowseBackground,
    userActionFeedSwitch,
    useractionBrowseTileFocus,
    watchFromBeginning,
    watchFromLive,
    autoplayBrowseHome,
    autoplayBrowseHeroImmersive,
    useractionVerticalVideo
}
