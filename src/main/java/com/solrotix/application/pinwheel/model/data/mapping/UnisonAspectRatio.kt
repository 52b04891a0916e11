/*
 * Wire strings that parseAspectRatio matches exactly; "raw" stands for Fit.
 */
package com.solrotix.application.pinwheel.model.data.mapping

internal enum class UnisonAspectRatio(val value: String) {
  CROP_16x9("16x9"),
  CROP_4x1("4x1"),
  CROP_4x3("4x3"),
  CROP_3x4("3x4"),
  CROP_3x2("3x2"),
  CROP_3x1("3x1"),
  CROP_2x3("2x3"),
  CROP_2x1("2x1"),
  CROP_SQUARE("square"),
  CROP_FIT("raw");
}
