/*
 * Keeps the current video selection and, on each assignment, refreshes the audio group ids from
 * that selection's first format, or null when there is none.
 */
package com.fentatia.player.exo.trackselector

import androidx.media3.exoplayer.trackselection.ExoTrackSelection

class VideoOnlyTrackSelector {
    var selectedVideoTrackAudioGroupIds: List<String>? = null

    var videoTrackSelection: ExoTrackSelection.Definition? = null
        set(value) {
            selectedVideoTrackAudioGroupIds = getFormatFromSelection(value)?.getAudioGroupIds()
            field = value
        }
}
