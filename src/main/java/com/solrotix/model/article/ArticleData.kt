/*
 * Moshi model for one article entry: id is required, the JSON key isPremium maps to premium, and
 * adTag, adUnit and type default to null when absent.
 */
package com.solrotix.model.article

import com.solrotix.model.componentfeed.Article
import com.solrotix.model.componentfeed.Tracking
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
    val adUnit: String? = null,
    val type: String? = null
)
