/*
 * Web app log message sent to analytics as a TelxEvent; its timestamp is read from the
 * eventTimestamp JSON key.
 */
package com.evtetec.cuento.webapp.insights.models

import com.evtetec.telx.TelxEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InsightsMessageEvent(
    val message: String,
    val severity: String,
    @Json(name = "eventTimestamp") val timestamp: Date?,
    val attributes: Map<String, String>?
) : TelxEvent
