/*
 * Moshi maps one video item from hyphenated JSON keys: media reference, duration and tracking
 * events.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only duration-ms is required; absent media-url, media-id or tracking-events become null rather
 * than failing.
 */
@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "media-url")
    val mediaUrl: String? = null,
    @Json(name = "media-id")
    val mediaID: String? = null,
    @Json(name = "duration-ms")
    val durationMS: Long,
    @Json(name = "tracking-events")
    val trackings: List<Tracking>? = null
)
