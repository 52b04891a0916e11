/*
 * Holds the list read from JSON key "Content", empty when that key is absent.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnBetResponse(
    @Json(name = "Content")
    val content: List<Content> = emptyList(),
)
