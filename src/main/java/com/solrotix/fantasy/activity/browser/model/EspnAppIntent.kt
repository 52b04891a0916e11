/*
 * Holds one required url string, serialized by a generated Moshi adapter.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnAppIntent(
    val url: String
)
