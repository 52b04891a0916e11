/*
 * Holds media metadata: an optional headline and caption, plus a published time and an entity list
 * that both default to empty.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataDto(
    val headline: String? = null,
    val caption: String? = null,
    val publishedTime: String = "",
    val entities: List<Entity> = emptyList()
)
