/*
 * Five required strings for a share, each bound to its JSON key. The url property uses the key
 * "link".
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookShareParameters(
    @param:Json(name = "link")
    val url: String,
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "description")
    val description: String,
    @param:Json(name = "picture")
    val picture: String,
    @param:Json(name = "caption")
    val caption: String
)
