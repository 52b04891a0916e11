/*
 * Maps a loaded image list to a gallery result, appending in add-more mode and otherwise showing a
 * fresh gallery, and can be passed wherever a plain function is expected.
 */
package com.solrotix.image.selector.viewmodel

import com.solrotix.image.selector.model.ImageItem

class ImagesToResult(private val addMoreMode: Boolean) : (List<ImageItem>) -> ImageSelectorResult {
    override operator fun invoke(images: List<ImageItem>): ImageSelectorResult {
        // The list passes through unchanged, and an empty list still yields a result.
        return if (addMoreMode)
            ImageSelectorResult.AddMoreImages(images)
        else
            ImageSelectorResult.ShowGalleryImages(images)
    }
}
