/*
 * Models one pause entry decoded from snake_case JSON and turns it into a Pause2 through into().
 */
package com.jalvivik.nve.player.mel.adapter

import android.net.Uri
import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.Pause2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class MediaXPause(
    val id: String?,
    val format: String?,
    val index: Int,
    @Json(name = "click_url")
    val clickUrl: String?,
    @Json(name = "open_measurement_vendors")
    val openMeasurementVendors: List<MediaXOpenMeasurementVendor>?
) {
    /**
     * A null id is passed on as an empty string and a null vendor list as an empty list, clickUrl
     * becomes a Uri only when it is non-null, and each vendor is converted by its own into().
     */
    fun into() = Pause2(
        id ?: "",
        format,
        index,
        clickUrl?.let { Uri.parse(clickUrl) },
        openMeasurementVendors?.map { it.into() } ?: emptyList()
    )
}
