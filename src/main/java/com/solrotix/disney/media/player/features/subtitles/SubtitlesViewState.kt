package com.solrotix.disney.media.player.features.subtitles

/**
 * The subtitles' view state under the name the player's screens use: the cue to draw, whether
 * captions are available and whether they are on.
 */
typealias SubtitlesViewState = SubtitleViewState
