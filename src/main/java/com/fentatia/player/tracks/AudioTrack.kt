package com.fentatia.player.tracks

import androidx.media3.common.Format
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

/**
 * An audio track. It is selected by language and by whether it is descriptive audio.
 */
class AudioTrack(format: Format, trackSelector: AdAwareTrackSelector) : Track(format, trackSelector) {

    override val trackType: TrackType
        get() = TrackType.Audio

    val codec: AudioCodecType
        get() = AudioCodecType.fromMimeType(mimeType)

    override fun performSelect(player: VideoPlayer) {
        player.shouldPreferDescriptiveAudio(format.isDescriptive())
        player.setPreferredAudioLanguage(languageCode)
    }

    override fun notifyTrackSelectionPending(events: PlayerEvents) {
        languageCode?.let { events.audioLanguageSelected(it) }
    }
}
