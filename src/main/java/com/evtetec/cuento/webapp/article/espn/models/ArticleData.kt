/*
 * Wraps an article with a required id, a premium flag and tracking; only adTag and type have null
 * defaults.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleData(
    val id: String,
    @Json(name = "isPremium")
    val premium: Boolean?,
    val article: Article?,
    val tracking: Tracking?,
    val adTag: String? = null,
    val type: String? = null
)
