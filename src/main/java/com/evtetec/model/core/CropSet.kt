/*
 * Looks up a Crop by AspectRatio through two methods, each returning Crop or null.
 */
package com.evtetec.model.core

interface CropSet {
    fun crop(aspectRatio: AspectRatio): Crop?
    fun cropOrFit(aspectRatio: AspectRatio): Crop?
}
