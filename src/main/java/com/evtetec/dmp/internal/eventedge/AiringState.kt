/*
 * Holds one airing's identifiers, schedule window, avails and startover flag under snake_case JSON
 * keys for Moshi's generated adapter.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.jalnovo.sdk.media.VersionedId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Every property has a default, so JSON lacking keys still decodes; missing schedule times become
 * the moment of construction.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AiringState(
    @Json(name = "airing_id") val airingId: String = "",
    @Json(name = "media_id") val mediaId: String = "",
    val alid: VersionedId = VersionedId("", 1),
    @Json(name = "schedule_start") val scheduleStart: DateTime = DateTime(),
    @Json(name = "schedule_end") val scheduleEnd: DateTime = DateTime(),
    val avails: List<Avail> = emptyList(),
    @Json(name = "pcc_airing_id") val pccAiringId: String = "",
    @Json(name = "startover") val allowStartover: Boolean = false
)
