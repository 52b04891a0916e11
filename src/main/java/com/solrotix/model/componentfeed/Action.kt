/*
 * Holds three optional string fields of an action. Each field is null when its key is missing from
 * the JSON.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
        @Json(name = "fullURL") val fullURL: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "url") val url: String? = null
)
