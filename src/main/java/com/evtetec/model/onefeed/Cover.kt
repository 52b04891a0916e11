package com.evtetec.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * The JSON object containing fields related to the cover art of a piece of [Content].
 */

@JsonClass(generateAdapter = true)
data class Cover(
    val url: String?,
    val placeholder: String?,
    val credit: String?
)
