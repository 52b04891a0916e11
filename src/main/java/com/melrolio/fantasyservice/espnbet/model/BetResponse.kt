/*
 * Wraps the list of Content read from JSON key "Content", defaulting to empty.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetResponse(
  @Json(name = "Content")
  val content: List<Content> = listOf()
)
