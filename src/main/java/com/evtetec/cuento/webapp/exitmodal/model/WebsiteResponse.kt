/*
 * Moshi model for a payload whose optional "URL" field maps to url, which defaults to null.
 */
package com.evtetec.cuento.webapp.exitmodal.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebsiteResponse(
    @Json(name = "URL")
    val url: String? = null
)
