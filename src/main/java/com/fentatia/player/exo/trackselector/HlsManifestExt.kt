@file:JvmName("HlsManifestExt")

package com.fentatia.player.exo.trackselector

import com.fentatia.player.exo.features.TrackFactory
import com.fentatia.player.tracks.TrackList
import com.google.android.exoplayer2.source.hls.g_2

// Builds a track list from the multivariant playlist's audio renditions followed by its subtitle renditions.
internal fun g_2.getAudioAndSubtitleTracks(trackFactory: TrackFactory): TrackList =
    TrackList().apply {
        // Audio renditions are added before subtitle renditions, so audio tracks always come first
        // in the list.
        addTracks(b.g.map { trackFactory.fromFormat(it.b) })
        addTracks(b.h.map { trackFactory.fromFormat(it.b) })
    }
