package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest

import com.evtetec.dmp.MediaAvailabilityInfo

import javax.inject.Provider

/**
 * Provide manifest information about the media availability. This assumes the ExoPlayer has an HLS stream.
 */
internal class ManifestMediaAvailabilityInfoProvider(
    private val playerProvider: Provider<ExoPlayer>
) {
    /**
     * @return Returns a [MediaAvailabilityInfo] containing the HLS playlist media availability information when it
     * is available.
     * Note: This function will return "empty" values when the manifest is not yet fetched or is unavailable.
     */
    fun mediaAvailability(): MediaAvailabilityInfo {
        // Any missing piece, such as no player, a non-HLS manifest or no multivariant playlist
        // yet, yields EMPTY rather than null.
        return playerProvider.get()?.let {
            fetchInfoFromManifest(it)
        } ?: MediaAvailabilityInfoProvider.EMPTY
    }

    /**
     * The safe cast gives null for a manifest that is not HLS.
     */
    private fun fetchInfoFromManifest(exoPlayer: ExoPlayer): MediaAvailabilityInfo? =
        (exoPlayer.currentManifest as? HlsManifest)?.multivariantPlaylist?.toMediaAvailabilityInfo()
}
