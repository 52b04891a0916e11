/*
 * Holds optional game details, which default to null when absent.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Overrides(
        val gameDetails: GameDetails? = null,
)
