/*
 * Tag record of nullable color, format, title and type strings plus a nullable quantity.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTag(
    val color: String?,
    val format: String?,
    val quantity: Int?,
    val title: String?,
    val type: String?
)
