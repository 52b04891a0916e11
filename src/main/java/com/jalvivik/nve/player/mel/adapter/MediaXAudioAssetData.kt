package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.AudioAssetData
import com.jalvivik.androidmediaplugin.data.TrackType
import com.squareup.moshi.JsonClass

/**
 * Audio track description as asset data; mediaSegmentType defaults to audio when the JSON
 * leaves it out.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MediaXAudioAssetData(
    override val channels: Int,
    override val codec: String,
    override val language: String,
    override val name: String,
    override val mediaSegmentType: TrackType = TrackType.audio,
) : AudioAssetData {

}
