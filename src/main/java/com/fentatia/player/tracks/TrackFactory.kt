package com.fentatia.player.tracks

import androidx.media3.common.Format
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.google.android.exoplayer2.util.MimeTypes
import javax.inject.Provider

/**
 * Makes the [Track] of a format, of the kind its MIME type names. Every track it makes selects
 * through the same [AdAwareTrackSelector]; given the events and the player, it makes that
 * selector itself.
 */
class TrackFactory(private val trackSelector: AdAwareTrackSelector) {

    constructor(events: PlayerEvents, player: Provider<VideoPlayer>) : this(AdAwareTrackSelector(events, player))

    fun fromFormat(format: Format): Track {
        val mimeType = format.sampleMimeType ?: format.containerMimeType
        return when {
            MimeTypes.isVideo(mimeType) -> VideoTrack(format, trackSelector)
            MimeTypes.isAudio(mimeType) -> AudioTrack(format, trackSelector)
            MimeTypes.isText(mimeType) -> SubtitleTrack(format, trackSelector)
            else -> Track(format, trackSelector)
        }
    }

    fun newOffSubtitleTrack(): OffSubtitleTrack = OffSubtitleTrack(trackSelector)
}
