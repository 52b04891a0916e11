/*
 * Image fields, all nullable; crops and ratio may be omitted and then default to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Thumbnail(
        val credit: String?,
        val placeholder: String?,
        val url: String?,
        val crops: List<Crop>? = null,
        val ratio: String? = null
)
