/*
 * Named image crop with an optional url and Size, all nullable.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(
    val name: String?,
    val url: String?,
    val size: Size?
)
