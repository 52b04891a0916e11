/*
 * Moshi maps one tracking event from hyphenated JSON keys into this model.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only event-id may be absent; a missing event-type or tracking-urls makes Moshi fail parsing.
 */
@JsonClass(generateAdapter = true)
data class Tracking(
    @Json(name = "event-type")
    val eventType: String,
    @Json(name = "tracking-urls")
    val urls: List<String>,
    @Json(name = "event-id")
    val eventId: String? = null
)
