/*
 * Image URLs and alt text; both default to empty values when absent.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDto(
    val urls: ImageUrlsDto = ImageUrlsDto(),
    val altText: String = ""
)
