package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

/**
 * Game details
 *
 * @property buttons that are located within the game details [Button]
 *
 */
@JsonClass(generateAdapter = true)
data class GameDetails(
    val buttons: List<Button>? = null
)
