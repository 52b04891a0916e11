/*
 * Optional text plus a list of buttons that defaults to empty when absent.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionConfig(
  val text: String? = null,
  val buttons: List<MediaButtons> = emptyList()
)
