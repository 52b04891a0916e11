/*
 * Holds nullable action, direction and level strings describing a swipe.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Swipe(
    val action: String?,
    val direction: String?,
    val level: String?
)
