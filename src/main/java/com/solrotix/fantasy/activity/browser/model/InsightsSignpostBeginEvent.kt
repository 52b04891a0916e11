/*
 * Holds a required signpostId plus an optional timestamp under JSON key "eventTimestamp", an
 * optional location and optional string attributes.
 */
package com.solrotix.fantasy.activity.browser.model

import com.evtetec.telx.TelxEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InsightsSignpostBeginEvent(
    val signpostId: String,
    @Json(name = "eventTimestamp") val timestamp: Date?,
    val location: String?,
    val attributes: Map<String, String>?
) : TelxEvent
