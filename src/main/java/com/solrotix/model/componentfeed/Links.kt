/*
 * Groups optional Mobile and Web entries, both defaulting to null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
  val mobile: Mobile? = null,
  val web: Web? = null
)
