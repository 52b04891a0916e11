/*
 * Holds immutable seekbar state; by default it uses VodMediaSeekBarStyle, no markers, a zero start
 * percentage and a null secondary position, so callers set only the fields they need.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar.models

import com.solrotix.disney.media.player.ui.components.mediaseekbar.MediaSeekBarStyle
import com.solrotix.disney.media.player.ui.components.mediaseekbar.VodMediaSeekBarStyle
import com.solrotix.disney.media.player.ui.components.seekbar.models.Marker2

data class MediaSeekbarUiState(
    val activeTrackStartValuePercentage: Float = 0f,
    val style: MediaSeekBarStyle = VodMediaSeekBarStyle,
    val markers: List<Marker2> = emptyList(),
    val secondaryPositionPercentage: Float? = null
)
