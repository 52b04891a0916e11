/*
 * Moshi model for an article response: a required id and article list, plus optional analytics and
 * ad fields.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(
    val id: String,
    val articles: List<ArticleData>,
    val analytics: ArticleResponseAnalytics?,
    val adTag: String?,
    val adUnit: String?
)
