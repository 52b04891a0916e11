/*
 * Subtitle UI state: current cue, availability and on/off; starts available, off and with no cue.
 */
package com.solrotix.disney.media.player.features.subtitles

import com.evtetec.dmp.PlaybackSessionEvent

data class SubtitleViewState(
    val cueEvent: PlaybackSessionEvent.CueEvent? = null,
    val available: Boolean = true,
    val enabled: Boolean = false
)
