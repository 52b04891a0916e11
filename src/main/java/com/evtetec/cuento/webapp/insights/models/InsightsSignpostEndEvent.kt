/*
 * Holds the end of a signpost: required signpost id and result, plus optional timestamp (JSON key
 * eventTimestamp), error, location and string attributes.
 */
package com.evtetec.cuento.webapp.insights.models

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
