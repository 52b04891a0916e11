/*
 * Enumerates reasons playback can start; name() yields each constant's exact spelling, mixed case
 * included.
 */
package com.fentatia.player.analytics

enum class PlayerPlaybackIntent {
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
