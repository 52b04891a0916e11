package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * The action run when the item is tapped; a missing key yields null.
 */
@JsonClass(generateAdapter = true)
data class Tap(
    val action: String?
)
