/*
 * A MediaContent entry whose action, video and cardType have no defaults, so the JSON must supply
 * all three.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionItem(
  val action: ActionConfig,
  val video: Video,
  val cardType: String
): MediaContent
