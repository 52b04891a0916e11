/*
 * Holds optional label, text color and background strings, each null by default.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceLabel(
    val label: String? = null,
    val textColor: String? = null,
    val background: String? = null
)
