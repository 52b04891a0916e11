/*
 * Response model holding an id, a list of articles, optional analytics and ad fields, read through
 * a Moshi adapter; adUnit defaults to null.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEspnResponse(
    val id: String,
    val articles: List<ArticleData>,
    val analytics: ArticleResponseAnalytics?,
    val adTag: String?,
    val adUnit: String? = null
)
