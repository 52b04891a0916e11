/*
 * JSON model grouping inline actions, swipe actions and one tap action, all nullable.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Actions(
  @Json(name = "inline")
  val inlineAction: List<Inline>?,
  val swipe: List<Swipe>?,
  val tap: Tap?
)
