/*
 * Holds nullable action, title and icon strings, none with defaults.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inline(
  val action: String?,
  val title: String?,
  val icon: String?
)
