/*
 * Looks up crops by aspect ratio, falling back to the Fit crop when there is no exact match.
 */
package com.evtetec.model.core

class DefaultCropSet(crops: Set<Crop>) : CropSet {

    /**
     * When two crops share a ratio, associateBy keeps the last one in iteration order.
     */
    private val cropsByAspectRatio: Map<AspectRatio, Crop> = crops.associateBy { it.aspectRatio }

    override fun crop(aspectRatio: AspectRatio): Crop? = cropsByAspectRatio[aspectRatio]

    /**
     * Returns null only when neither the requested ratio nor Fit has a crop.
     */
    override fun cropOrFit(aspectRatio: AspectRatio): Crop? = crop(aspectRatio) ?: crop(AspectRatio.Fit)
}
