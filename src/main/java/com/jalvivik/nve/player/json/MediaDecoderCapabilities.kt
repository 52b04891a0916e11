/*
 * Models a set of media decoder capabilities as Moshi JSON, with every field defaulting to an
 * empty list or None so a missing key still decodes.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDecoderCapabilities(
        @Json(name = "audio_codecs") val audioCodecs: List<AudioCodecs> = emptyList(),
        val profile: List<VideoProfile> = emptyList(),
        val level: VideoLevel = VideoLevel.None,
        @Json(name = "dynamic_range") val dynamicRange: List<VideoDynamicRange> = emptyList(),
        @Json(name = "video_output_resolution") val videoOutputResolution: List<VideoOutputResolution> = emptyList(),
        @Json(name = "video_output_rate") val videoOutputRate: List<VideoOutputRate> = emptyList(),
        val drm: DrmType = DrmType.None,
        val encryption: List<MediaEncryption> = emptyList(),
        @Json(name = "hdcp_level") val hdcpLevel: HdcpLevel = HdcpLevel.None
)
