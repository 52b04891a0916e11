/*
 * Groups a selected image with a crop size, an Offset transform and a scale factor.
 */
package com.solrotix.image.selector.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

data class CropParameters(
  val selectedImage: SelectedImage,
  val cropSize: Size,
  val transform: Offset,
  val scale: Float
)
