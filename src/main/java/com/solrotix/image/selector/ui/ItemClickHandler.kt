/*
 * Builds a click callback that reads the shared crop size, center offset and zoom, puts them into
 * CropParams together with the item, and publishes them as a CropContent event. It does this only
 * while stateHolder is on the Crop stage.
 */
package com.solrotix.image.selector.ui

import androidx.compose.runtime.a2
import com.solrotix.image.selector.model.CropParams
import com.solrotix.image.selector.model.ImageSelection
import com.solrotix.image.selector.view.ImageSelectorEvent
import io.reactivex.subjects.PublishSubject

class ItemClickHandler(
  val events: PublishSubject<ImageSelectorEvent>,
  val item: ImageSelection,
  val stateHolder: a2<SelectorStage>
) : Function0<Unit> {

  override fun invoke() {
    // Emits the current crop only while the crop step is showing
    if (stateHolder.value == SelectorStage.Crop) {
      val cropSize = defaultCropSize
      val centerOffset = (centerOffsetState.value as androidx.compose.ui.geometry.e).a
      // All three values are read when the click happens, so they reflect the latest zoom and
      // offset rather than the values at the time the handler was built.
      val zoomLevel = defaultZoomState.d()
      val item = this.item
      val params = CropParams(item, cropSize, centerOffset, zoomLevel)
      val cropContent = ImageSelectorEvent.CropContent(params)
      events.onNext(cropContent)
    }
  }
}
