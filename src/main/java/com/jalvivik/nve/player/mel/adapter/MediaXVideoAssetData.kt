/*
 * Holds one video rendition's codec, range, bitrates, resolution and frame rate as a
 * VideoAssetData, read from JSON with snake_case keys for the two Json-annotated fields.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.data.VideoAssetData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaXVideoAssetData(
    override val codec: String,
    override val range: String,
    override val bitrate: Long,
    @Json(name = "average_bitrate") override val averageBitrate: Long,
    override val resolution: String,
    @Json(name = "frame_rate") override val frameRate: Double,
    override val mediaSegmentType: MediaSegmentType = MediaSegmentType.video
) : VideoAssetData
