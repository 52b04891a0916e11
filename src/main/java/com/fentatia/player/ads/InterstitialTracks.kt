package com.fentatia.player.ads

import com.fentatia.player.tracks.AudioTrack
import com.fentatia.player.tracks.SubtitleTrack

/**
 * Interstitial tracks are declared with their parent interstitial indices. adGroupIndex refers
 * to the index of the interstitial, and adIndexInAdGroup refers to the asset within that interstitial
 */
data class InterstitialTracks(
    val audioTracks: List<AudioTrack>,
    val subtitleTracks: List<SubtitleTrack>,
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int
)
