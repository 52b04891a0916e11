/*
 * Pairs an optional Action with optional text, both defaulting to null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
  val action: Action? = null,
  val text: String? = null
)
