/*
 * Moshi model of a pod as received in JSON: a required duration in milliseconds plus optional ads,
 * tracking events and a house-ads flag, each defaulting to null.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawPod(
    @Json(name = "duration-ms")
    val durationMS: Long,

    @Json(name = "ads")
    val ads: List<Ad>? = null,

    @Json(name = "tracking-events")
    val trackings: List<Tracking>? = null,

    @Json(name = "is-house-ads-only")
    val isHouseAdsOnly: Boolean? = null
)
const val CREATIVE_SUBTYPE_VIDEO = ".VideoCreative"
const val CREATIVE_SUBTYPE_INSTREAM_DXC = ".InstreamDxcCreative"
