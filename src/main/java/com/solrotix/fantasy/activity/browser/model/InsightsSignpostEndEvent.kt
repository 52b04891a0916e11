/*
 * Holds required signpostId and result strings, plus an optional timestamp under JSON key
 * "eventTimestamp", an optional error, an optional location and optional string attributes.
 */
package com.solrotix.fantasy.activity.browser.model

import com.evtetec.telx.TelxEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InsightsSignpostEndEvent(
    val signpostId: String,
    val result: String,
    @Json(name = "eventTimestamp") val timestamp: Date?,
    val error: String?,
    val location: String?,
    val attributes: Map<String, String>?
) : TelxEvent
