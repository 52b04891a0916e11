/*
 * Eleven nullable properties, ten strings and the isExternal flag, each defaulting to null, so a
 * Button can be built or parsed from any subset of them.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Button(
    val action: String? = null,
    val backgroundColor: String? = null,
    val backgroundHighlightedColor: String? = null,
    val borderColor: String? = null,
    val borderHighlightedColor: String? = null,
    val imageURL: String? = null,
    val labelColor: String? = null,
    val labelHighlightedColor: String? = null,
    val text: String? = null,
    val type: String? = null,
    val isExternal: Boolean? = null
)
