/*
 * An MVI effect carrying a playback phase for closed captioning, such as START.
 */
package com.solrotix.disney.media.player.features.subtitles

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase
import com.solrotix.mvi.MviEffect

data class ClosedCaptioning(val actionType: PlaybackPhase): MviEffect
