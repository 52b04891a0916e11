/*
 * JSON model with one optional URL, read from the "URL" key.
 */
package com.evtetec.cuento.webapp.externalwebview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebsiteResponse(@Json(name = "URL") val url: String? = null)
