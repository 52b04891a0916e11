package com.evtetec.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * The JSON object describing a piece of content.
 */

@JsonClass(generateAdapter = true)
data class Content(
    val id: String = "",
    val type: String?,
    val cover: Cover?
)
