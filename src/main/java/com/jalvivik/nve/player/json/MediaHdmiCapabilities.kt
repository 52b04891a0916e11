package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the hdmi capabilities of a device.
 * All fields in this object are optional.
 *
 * |Field Name==> |Description ==> |
 * |:-------------|----------------|
 * | `audioCapabilities`     | Array of [AudioFormat] |
 * | `videoOutputResolution` | [VideoOutputResolution] |
 * | `videoOutputRate`       |[VideoOutputRate]|
 * | `colorFormat`           |[ColorFormat]|
 * | `colorDepth`            |[ColorDepth]|
 * | `colorSpace`            |[ColorSpace]|
 * | `hdcpLevel`             |[HdcpLevel]|
 *
 */
@JsonClass(generateAdapter = true)
data class MediaHdmiCapabilities(
    @Json(name = "audio_capabilities")
    val audioCapabilities: List<AudioFormat> = emptyList(),

    @Json(name = "video_output_resolution")
    val videoOutputResolution: VideoOutputResolution = VideoOutputResolution.None,

    @Json(name = "video_output_rate")
    val videoOutputRate: VideoOutputRate = VideoOutputRate.None,

    @Json(name = "color_format")
    val colorFormat: ColorFormat = ColorFormat.None,

    @Json(name = "color_depth")
    val colorDepth: ColorDepth = ColorDepth.None,

    @Json(name = "color_space")
    val colorSpace: ColorSpace = ColorSpace.None,

    @Json(name = "hdcp_level")
    val hdcpLevel: HdcpLevel = HdcpLevel.None
)
