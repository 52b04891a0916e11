@file:JvmName("HlsManifestExtKt")

package com.fentatia.player.exo.trackselector

import androidx.media3.exoplayer.hls.HlsManifest
import com.fentatia.player.tracks.TrackFactory
import com.fentatia.player.tracks.TrackList

/**
 * Combine audio and subtitle track list from an HLSManifest.
 * Result is a list of all the audio and subtitle tracks: [TrackType.AUDIO] & [TrackType.SUBTITLE]
 *
 * **Note*: Not impacted by device capabilities.*
 *
 * @return a list of audio and subtitle tracks present in HLS manifest
 */
fun HlsManifest.getAudioAndSubtitleTracks(trackFactory: TrackFactory): TrackList {
    val masterPlaylist = this.multivariantPlaylist
    // Built from every rendition listed in the playlist, so tracks the device cannot play are
    // still included.
    val audios = masterPlaylist.audios.map {
        trackFactory.fromFormat(it.format)
    }
    val subtitles = masterPlaylist.subtitles.map {
        trackFactory.fromFormat(it.format)
    }
    // Audio tracks are added before subtitles, keeping that order in the result.
    return TrackList().apply {
        addTracks(audios)
        addTracks(subtitles)
    }
}
