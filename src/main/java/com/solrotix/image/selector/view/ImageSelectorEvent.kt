package com.solrotix.image.selector.view

import com.solrotix.image.selector.model.CropParameters
import com.solrotix.image.selector.model.ImageItem

/**
 * What the image selector's screen publishes on its event subject (the title bar, the gallery
 * grid, its camera tile and the crop step); SelectorView turns each into the SelectorIntent that does the work.
 */
sealed class ImageSelectorEvent {

    /** The title bar's "Gallery" action was tapped: the device's own picker opens. */
    object OpenGallery : ImageSelectorEvent()

    /** The camera tile at the head of the gallery was tapped. */
    object OpenCamera : ImageSelectorEvent()

    /** The last image of the grid came into view while nothing is selected. */
    object EndOfListReached : ImageSelectorEvent()

    /** The last image of the grid came into view while an image is selected. */
    object EndOfListReachedWithSelection : ImageSelectorEvent()

    /** A gallery thumbnail was tapped; index is its place in the grid. */
    data class ImageSelected(val image: ImageItem, val index: Int) : ImageSelectorEvent()

    /** The crop step confirmed the visible crop of the selected image. */
    data class CropContent(val cropParameters: CropParameters) : ImageSelectorEvent()
}
