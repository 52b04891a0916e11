/*
 * Holds an optional label text together with its text and background colour strings.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceLabel(
    val label: String? = null,
    val textColor: String? = null,
    val background: String? = null
)
