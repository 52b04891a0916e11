/*
 * Holds an optional video, video id and ad tag, each defaulting to null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
  val video: Video? = null,
  val videoId: String? = null,
  val adTag: String? = null
)
