/*
 * Holds an optional URL read from a JSON "URL" field, null when absent.
 */
package com.evtetec.webapp.cuento.betaccountlink.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebsiteResponse(
        @Json(name = "URL")
        val url: String? = null
)
