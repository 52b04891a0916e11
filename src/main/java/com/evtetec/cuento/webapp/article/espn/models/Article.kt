/*
 * Holds an article's optional text fields plus nested images, share and source label, each
 * defaulting to null.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
    val id: String? = null,
    val description: String? = null,
    val headline: String? = null,
    val images: Images? = null,
    val linkText: String? = null,
    val share: Share? = null,
    val url: String? = null,
    val sourceLabel: SourceLabel? = null,
    val byline: String? = null
)
