/*
 * Holds an optional action and link text; both default to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
  val action: Action? = null,
  val text: String? = null
)
