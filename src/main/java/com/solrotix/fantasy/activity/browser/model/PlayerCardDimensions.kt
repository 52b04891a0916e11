/*
 * Card geometry: a border-radius list, float height and width, and int x and y, all required.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerCardDimensions(
  val borderRadius: List<Int>,
  val height: Float,
  val width: Float,
  val x: Int,
  val y: Int,
)
