/*
 * Sizes a square crop area from the box constraints and finds the smallest zoom at which the
 * current image still covers it. When the item changes, it resets the shared zoom and center
 * offset, then passes everything to CropZone. It writes the package-level defaultCropSize,
 * defaultZoomState and centerOffsetState, which ItemClickHandler reads at click time to build
 * CropParams.
 */
package com.solrotix.image.selector.ui

import androidx.compose.runtime.o
import com.solrotix.image.selector.model.ImageSelection

class ImageSelectorBox(
  val item: ImageSelection,
  val imageLoader: coil.f,
  val showBorder: Boolean,
  val targetSize: Long
) : Function3<androidx.compose.foundation.layout.w, o, Int, Unit> {

  override fun invoke(boxScope: androidx.compose.foundation.layout.w, composer: o, changed: Int) {
    val resolvedChanged = if ((changed and 6) == 0) {
      changed or (if (composer.N(boxScope)) 4 else 2)
    } else {
      changed
    }
    if ((resolvedChanged and 19) == 18 && composer.j()) {
      composer.G()
    } else {
      // The crop size is checked only against the empty marker, so it is computed once per slot;
      // later constraint changes keep the first value. Example: if the two values read from
      // boxScope.c() are 400 and 300, the side is 300 × 0.85 = 255.
      var cropSizeValue = composer.y()
      val empty = o.a.a
      if (cropSizeValue === empty) {
        // Square crop area at 85% of the smaller box dimension
        val side = Math.min(
          androidx.compose.ui.unit.b.h(boxScope.c()),
          androidx.compose.ui.unit.b.g(boxScope.c())
        ) * 0.85f
        val cropSize = androidx.compose.ui.geometry.l.b(side, side)
        cropSizeValue = androidx.compose.ui.geometry.k(cropSize)
        composer.r(cropSizeValue)
      }
      // defaultCropSize is reassigned from the remembered value on every pass, not only on the
      // pass that computes it.
      defaultCropSize = (cropSizeValue as androidx.compose.ui.geometry.k).a
      val item = this.item
      val itemChanged = composer.N(item)
      var minScale = composer.y()
      // Only composer.N(item) is a key here; a change to targetSize or to the crop size alone
      // keeps the old scale.
      if (itemChanged || minScale === empty) {
        // Smallest zoom at which the image still covers the crop area
        val targetSize = this.targetSize
        val imageWidth = androidx.compose.ui.geometry.k.d(targetSize)
        val imageHeight = androidx.compose.ui.geometry.k.b(targetSize)
        val cropHeight = androidx.compose.ui.geometry.k.b(defaultCropSize)
        // Both ratios divide the crop height, which equals its width because the crop is square.
        // Example: a crop of 255 and an image of 1000 by 500 give max(0.255, 0.51) = 0.51.
        minScale = Math.max(cropHeight / imageWidth, cropHeight / imageHeight)
        composer.r(minScale)
      }
      val scaleValue = (minScale as Number).toFloat()
      val resetChanged = composer.N(item)
      var reset = composer.y()
      // The reset runs during composition, once for each new item; the stored true only marks that
      // it has run.
      if (resetChanged || reset === empty) {
        // Reset zoom and offset whenever the image changes
        defaultZoomState.s(scaleValue)
        val zeroOffset = androidx.compose.ui.geometry.f.a(0f, 0f)
        centerOffsetState.value = androidx.compose.ui.geometry.e(zeroOffset)
        reset = true
        composer.r(reset)
      }
      // CropZone receives the same box constraints and the defaultCropSize value written above.
      CropZone(
        boxScope.c(),
        defaultCropSize,
        item,
        imageLoader,
        showBorder,
        composer,
        0
      )
    }
  }
}
