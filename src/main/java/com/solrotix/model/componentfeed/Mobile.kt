/*
 * Groups an optional ProgressiveDownload and Source, both defaulting to null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mobile(
  val progressiveDownload: ProgressiveDownload? = null,
  val source: Source? = null
)
