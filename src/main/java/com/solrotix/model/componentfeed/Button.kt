/*
 * Eleven button properties, each nullable and defaulting to null, so the JSON may carry any subset
 * of them and the adapter lets the constructor fill in the rest.
 */
package com.solrotix.model.componentfeed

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
    val isExternal: Boolean? = null,
)
