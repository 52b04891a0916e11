/*
 * Immutable article record mapped from JSON by Moshi. Every field is nullable and becomes null
 * when its key is absent.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
    val id: Int? = null,
    val description: String? = null,
    val headline: String? = null,
    val images: Images? = null,
    val linkText: String? = null,
    val share: Share? = null,
    val url: String? = null,
    val sourceLabel: SourceLabel? = null,
    val byline: String? = null
)
