/*
 * Extension helpers that read format details from an ExoPlayer. One finds the highest allowed
 * video bitrate by merging the HLS multivariant playlist's variants with the track selector's cap.
 * The other returns the current video and audio formats, with a fallback to the selected track
 * groups.
 */
package com.jalnovo.sdk.media.adapters.exoplayer

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import com.jalnovo.sdk.internal.media.VideoAudioFormat
import kotlin.math.min

internal fun ExoPlayer.getMaxAllowedVideoBitrate(): Long {
    val timeline = currentManifest as? HlsManifest
    val playlist = timeline?.multivariantPlaylist
    val variants = playlist?.variants
    // -1 means there is no known manifest maximum. It results when the manifest is not HLS, has no
    // multivariant playlist or variants, or has no variant with a bitrate above -1.
    val maxVideoBitrateFromManifest = if (playlist != null && variants != null) {
        var maxBitrate: Long = -1
        for (playlistItem in variants) {
            val bitrate = playlistItem.format.bitrate.toLong()
            if (bitrate > maxBitrate) {
                maxBitrate = bitrate
            }
        }
        maxBitrate
    } else -1L

    val capabilities = trackSelector?.parameters ?: return maxVideoBitrateFromManifest
    val maxVideoBitrate = capabilities.maxVideoBitrate
    // Int.MAX_VALUE is the selector's value for no cap. Example: a manifest maximum of 5,000,000
    // with a cap of 3,000,000 gives 3,000,000; with no cap, the manifest value is returned, which
    // may be -1.
    return if (maxVideoBitrate != Int.MAX_VALUE) {
        if (maxVideoBitrateFromManifest != -1L) {
            min(maxVideoBitrateFromManifest, maxVideoBitrate.toLong())
        } else {
            maxVideoBitrate.toLong()
        }
    } else maxVideoBitrateFromManifest
}

internal fun ExoPlayer?.getVideoAndAudioFormat(): VideoAudioFormat {
    if (this == null) {
        return VideoAudioFormat(null, null)
    }

    val videoFormat = videoFormat
    val audioFormat = audioFormat

    // if we didn't get both formats, fallback to the current track group
    return if (videoFormat == null || audioFormat == null) {
        // Only the first selected group of each type is used, and from it only the format at index
        // 0.
        val currentTrackGroup =
            currentTracks.groups.filter { it.isSelected }
        val videoTrackGroup =
            currentTrackGroup.firstOrNull { it.type == C.TRACK_TYPE_VIDEO }?.getTrackFormat(0)
        val audioTrackGroup =
            currentTrackGroup.firstOrNull { it.type == C.TRACK_TYPE_AUDIO }?.getTrackFormat(0)

        VideoAudioFormat(videoFormat ?: videoTrackGroup, audioFormat ?: audioTrackGroup)
    } else {
        VideoAudioFormat(videoFormat, audioFormat)
    }
}
