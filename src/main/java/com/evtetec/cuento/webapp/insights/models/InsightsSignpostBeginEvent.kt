/*
 * Signpost start sent to analytics as a TelxEvent; only signpostId is required, and timestamp is
 * read from eventTimestamp.
 */
package com.evtetec.cuento.webapp.insights.models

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
