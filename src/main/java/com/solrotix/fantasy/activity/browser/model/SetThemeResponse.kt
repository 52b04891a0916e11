/*
 * Holds an optional theme name that defaults to null.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetThemeResponse(
    val themeName: String? = null
)
