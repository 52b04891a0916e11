/*
 * Groups an image, defaulting to an empty ImageDto, with optional metadata and action items.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayDataDto(
    val image: ImageDto = ImageDto(),
    val metadata: MetadataDto? = null,
    val actionItems: ActionItemsDto? = null
)
