/*
 * Describes an image by url, placeholder, credit, aspect ratio and a set of crops, and hands every
 * CropSet call to a DefaultCropSet built from that set.
 */
package com.evtetec.model.core

/**
 * The secondary constructor passes an empty crops set, which matches the default.
 */
data class Thumbnail(
    val url: String?,
    val placeholder: String?,
    val crops: Set<Crop> = emptySet(),
    val credit: String?,
    val ratio: AspectRatio?
) : CropSet by DefaultCropSet(crops) {

    /**
     * Creates a thumbnail without any crops.
     */
    constructor(
        url: String?,
        placeholder: String?,
        credit: String?,
        ratio: AspectRatio?
    ) : this(
        url = url,
        placeholder = placeholder,
        crops = emptySet(),
        credit = credit,
        ratio = ratio
    )
}
