/*
 * Groups inline and swipe action lists with a single tap action. All three are nullable and have
 * no defaults.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Actions(
        @Json(name = "inline") val inlineAction: List<Inline>?,
        @Json(name = "swipe") val swipe: List<Swipe>?,
        @Json(name = "tap") val tap: Tap?
)
