/*
 * Maps each analytics content kind to its JSON string through @Json; "watchID" keeps its mixed
 * case in JSON.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AnalyticsContentType {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "now") NOW,
    @Json(name = "watchID") WATCHID,
    @Json(name = "cms") CMS,
    @Json(name = "note") NOTE,
}
