package com.fentatia.player.tracks

import androidx.media3.common.Format
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

/**
 * The "off" entry of the subtitle tracks: selecting it turns captions off. It has no language.
 */
class OffSubtitleTrack(trackSelector: AdAwareTrackSelector) :
    SubtitleTrack(Format.Builder().build(), trackSelector) {

    override fun performSelect(player: VideoPlayer) {
        player.isClosedCaptionsEnabled = false
    }

    override fun notifyTrackSelectionPending(events: PlayerEvents) {
        events.closedCaptionsChanged(false)
    }
}
