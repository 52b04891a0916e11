/*
 * Implements SubtitleAssetData as a JSON-decodable data class: language and name are required, and
 * mediaSegmentType falls back to MediaSegmentType.subtitle when it is omitted.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.data.SubtitleAssetData
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class MediaXSubtitleAssetData(
    override val language: String,
    override val name: String,
    override val mediaSegmentType: MediaSegmentType = MediaSegmentType.subtitle
) : SubtitleAssetData
