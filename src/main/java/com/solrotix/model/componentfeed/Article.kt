/*
 * Holds nine optional article fields, including nested Images, Share and SourceLabel objects.
 * withUrl gives a copy with only the url changed.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
        @Json(name = "id") val id: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "headline") val headline: String? = null,
        @Json(name = "images") val images: Images? = null,
        @Json(name = "linkText") val linkText: String? = null,
        @Json(name = "share") val share: Share? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "sourceLabel") val sourceLabel: SourceLabel? = null,
        @Json(name = "byline") val byline: String? = null
) {

    /**
     * Builds a new Article that differs from this one only in url, and passing null clears it. The
     * other eight values are the same references, so the nested objects are shared with this
     * instance.
     */
    fun withUrl(url: String?) = Article(
            id = id,
            description = description,
            headline = headline,
            images = images,
            linkText = linkText,
            share = share,
            url = url,
            sourceLabel = sourceLabel,
            byline = byline
    )
}
