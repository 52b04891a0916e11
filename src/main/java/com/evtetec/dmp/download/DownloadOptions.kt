/*
 * Bundles the settings for a single download: its title, resolution, optional minimum bitrate,
 * thumbnail size, audio and subtitle selections and audio preferences, for DownloadSession sizing
 * and preparation.
 */
package com.evtetec.dmp.download

import com.evtetec.dmp.VideoResolution
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.media.AudioRendition

class DownloadOptions(
    val title: String,
    val videoResolution: VideoResolution,
    val minimumBitrate: Long?,
    val desiredThumbnailResolution: ThumbnailResolution,
    val audioSelections: List<AudioRendition>,
    val descriptiveAudio: Boolean,
    val subtitleSelections: List<String>,
    val prefersMultichannel: Boolean
)
