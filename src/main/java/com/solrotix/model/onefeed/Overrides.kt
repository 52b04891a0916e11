/*
 * Holds an optional gameDetails value that defaults to null when omitted.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Overrides(
    val gameDetails: GameDetails? = null
)
