/*
 * Holds a parsed article response: a list of content items, an optional product API URL and a
 * status string.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnArticleResponse(
    val content: List<EspnArticleDataItem> = emptyList(),
    @Json(name = "productAPIURL")
    val productApiUrl: String? = null,
    val status: String? = null
)
