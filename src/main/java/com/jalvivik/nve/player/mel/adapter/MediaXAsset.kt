/*
 * Holds one ad asset as it appears in JSON, with wire keys renamed by @Json, and converts it to
 * the media plugin's Asset2.
 */
package com.jalvivik.nve.player.mel.adapter

import android.net.Uri
import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.data.AdKind
import com.jalvivik.androidmediaplugin.data.CardType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaXAsset(
    val id: String?,
    val stream: String,
    @Json(name = "asset_type") val type: AdKind,
    @Json(name = "sub_type") val subType: CardType?,
    val format: String?,
    val index: Int,
    /**
     * Defaults to [index] when not given.
     */
    val slotNumber: Int = index,
    @Json(name = "click_url") val clickUrl: String?,
    @Json(name = "duration") val durationMs: Long,
    @Json(name = "playout_required") val playoutRequired: Boolean,
    @Json(name = "open_measurement_vendors") val openMeasurementVendors: List<MediaXOpenMeasurementVendor>?,
) {
    /**
     * Copies every field across, except that the stream and click URL strings become Uri values
     * through Uri.parse and each measurement vendor is converted by its own into(). A null
     * clickUrl or vendor list stays null.
     */
    fun into() = Asset2(
        id = id,
        stream = Uri.parse(stream),
        type = type,
        subType = subType,
        format = format,
        index = index,
        slotNumber = slotNumber,
        clickUrl = clickUrl?.let { Uri.parse(it) },
        durationMs = durationMs,
        playoutRequired = playoutRequired,
        openMeasurementVendors = openMeasurementVendors?.map { it.into() }
    )
}
