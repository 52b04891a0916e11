/*
 * Nullable text, text color and background color strings for a source label.
 */
package com.solrotix.application.pinwheel.model.data

data class SourceLabel(
  val text: String?,
  val textColor: String?,
  val backgroundColor: String?,
)
