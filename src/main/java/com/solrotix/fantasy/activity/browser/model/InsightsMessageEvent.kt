/*
 * Carries a required message and severity, an optional timestamp under JSON key "eventTimestamp",
 * and optional string-to-string attributes.
 */
package com.solrotix.fantasy.activity.browser.model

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
): TelxEvent
