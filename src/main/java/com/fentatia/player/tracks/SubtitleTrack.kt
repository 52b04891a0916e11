package com.fentatia.player.tracks

import androidx.media3.common.Format
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

/**
 * A subtitle track. It is selected by language and by whether it is SDH, and selecting it turns
 * captions on.
 */
open class SubtitleTrack(format: Format, trackSelector: AdAwareTrackSelector) : Track(format, trackSelector) {

    override val trackType: TrackType
        get() = TrackType.Subtitle

    val isForced: Boolean
        get() = format.isForced()

    val isSDH: Boolean
        get() = format.isDescriptive()

    override fun performSelect(player: VideoPlayer) {
        player.shouldPreferSubtitleSDH(isSDH)
        player.setPreferredSubtitleLanguage(languageCode)
        player.isClosedCaptionsEnabled = true
    }

    override fun notifyTrackSelectionPending(events: PlayerEvents) {
        languageCode?.let { events.subtitleLanguageSelected(it) }
    }

    companion object {
        /**
         * Whether a MIME type is WebVTT, in any case and with or without parameters.
         */
        @JvmStatic
        fun isVTT(mimeType: String): Boolean = mimeType.lowercase().contains(TrackUtils.TEXT_VTT)
    }
}
