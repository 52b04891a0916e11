/*
 * Holds an optional label and an optional text, each null by default.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyClipboardResponse(
    val label: String? = null,
    val text: String? = null
)
