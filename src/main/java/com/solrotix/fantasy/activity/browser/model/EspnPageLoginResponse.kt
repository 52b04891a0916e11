/*
 * Holds an optional url that defaults to null.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnPageLoginResponse(
    val url: String? = null
)
