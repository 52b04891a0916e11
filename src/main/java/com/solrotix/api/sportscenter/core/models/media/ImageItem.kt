package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

/**
 * id, displayData and analytics are all non-null with no defaults.
 */
@JsonClass(generateAdapter = true)
data class ImageItem(
    val id: String,
    val displayData: DisplayDataDto,
    val analytics: AnalyticsDto,
) : VideoEntity {

    // An image is known by its own id.
    override fun resolveId(): String = id
}
