/*
 * Translates the SDK's playback intent into the Player API intent used by analytics, one case per
 * value, each mapped to the constant of the same name. The function has an expression body, so its
 * return type is inferred from the branches.
 */
package com.fentatia.player.exo.sdk

import com.fentatia.player.analytics.PlayerPlaybackIntent
import com.jalnovo.sdk.media.PlaybackIntent

/**
 * Map the SDK playback intent into a Player API playback intent for analytics
 */
fun PlaybackIntent.toPlayerPlaybackIntent() = when (this) {
    // There is no else branch, and a when used as a value must be exhaustive, so this compiles
    // only while these cases cover every PlaybackIntent value.
    PlaybackIntent.autoplay -> PlayerPlaybackIntent.autoplay
    PlaybackIntent.userAction -> PlayerPlaybackIntent.userAction
    PlaybackIntent.autoAdvance -> PlayerPlaybackIntent.autoAdvance
    PlaybackIntent.background -> PlayerPlaybackIntent.background
    PlaybackIntent.pip -> PlayerPlaybackIntent.pip
    PlaybackIntent.transferred -> PlayerPlaybackIntent.transferred
    PlaybackIntent.userActionRestartButton -> PlayerPlaybackIntent.userActionRestartButton
    PlaybackIntent.tileFocus -> PlayerPlaybackIntent.tileFocus
    PlaybackIntent.feedSwitch -> PlayerPlaybackIntent.feedSwitch
    PlaybackIntent.nextEpisode -> PlayerPlaybackIntent.nextEpisode
    PlaybackIntent.autoplayBrowseBackground -> PlayerPlaybackIntent.autoplayBrowseBackground
    PlaybackIntent.userActionFeedSwitch -> PlayerPlaybackIntent.userActionFeedSwitch
    PlaybackIntent.useractionBrowseTileFocus -> PlayerPlaybackIntent.useractionBrowseTileFocus
    PlaybackIntent.watchFromBeginning -> PlayerPlaybackIntent.watchFromBeginning
    PlaybackIntent.watchFromLive -> PlayerPlaybackIntent.watchFromLive
    PlaybackIntent.autoplayBrowseHome -> PlayerPlaybackIntent.autoplayBrowseHome
    PlaybackIntent.autoplayBrowseHeroImmersive -> PlayerPlaybackIntent.autoplayBrowseHeroImmersive
    PlaybackIntent.useractionVerticalVideo -> PlayerPlaybackIntent.useractionVerticalVideo
}
