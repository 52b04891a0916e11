/*
 * Groups optional mobile and web links; both default to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
  val mobile: Mobile? = null,
  val web: Web? = null
)
