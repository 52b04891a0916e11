/*
 * Immutable record of a swipe's action, direction and level, each nullable.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Swipe (
    val action: String?,
    val direction: String?,
    val level: String?
)
