/*
 * Holds one required boolean read from and written to JSON key "value".
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdleTimerResponse (
    @Json(name = "value") val value: Boolean
)
