/*
 * Holds two required identifiers, signpostId and breadcrumbId, with an optional timestamp under
 * JSON key "eventTimestamp" and optional string attributes.
 */
package com.solrotix.fantasy.activity.browser.model

import com.evtetec.telx.TelxEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InsightsSignpostBreadcrumbEvent(
    val signpostId: String,
    val breadcrumbId:String,
    @Json(name = "eventTimestamp") val timestamp: Date?,
    val attributes: Map<String, String>?
) : TelxEvent
