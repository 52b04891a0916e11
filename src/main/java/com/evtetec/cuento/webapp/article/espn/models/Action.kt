/*
 * Holds three optional action strings, all defaulting to null; JSON key fullURL fills fullUrl.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "fullURL")
    val fullUrl: String? = null,
    val type: String? = null,
    val url: String? = null
)
