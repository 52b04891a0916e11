/*
 * Holds a nullable width and height, both read from JSON integers.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
    val width: Int?,
    val height: Int?
)
