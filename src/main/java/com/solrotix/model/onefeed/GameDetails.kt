/*
 * Moshi-serializable holder for an optional list of buttons, null when absent.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameDetails(
    val buttons: List<Button>? = null,
)
