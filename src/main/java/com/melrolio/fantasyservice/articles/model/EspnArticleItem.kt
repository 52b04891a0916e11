/*
 * Holds the nested article body: text fields, times, url, and optional share and images parts,
 * with every field defaulting to null.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnArticleItem(
    val headline: String? = null,
    val formattedTime: String? = null,
    val description: String? = null,
    val byline: String? = null,
    val linkText: String? = null,
    val lastModified: String? = null,
    val share: EspnShareItem? = null,
    val url: String? = null,
    val images: EspnImagesItem? = null
)
