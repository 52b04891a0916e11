/*
 * Wraps the share parameters found under the JSON key "shareParams". The property is required.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookShareResponse(
    @param:Json(name = "shareParams")
    val parameters: FacebookShareParameters
)
