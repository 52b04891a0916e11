/*
 * Carries the bitrate ceiling of a multivariant entry, bound by @Json to the max_bitrate key, and
 * passes it unchanged into MultiVariantData.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.MultiVariantData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXMultiVariantData(
    @Json(name = "max_bitrate")
    val maxBitrate: Long,
) {
    fun into(): MultiVariantData = MultiVariantData(maxBitrate)
}
