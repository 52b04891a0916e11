package com.evtetec.model.core

data class Image(
    val url: String?,
    val placeholder: String? = null,
    val imageTokenRequired: Boolean = true,
    val crops: Set<Crop> = emptySet(),
    val credit: String? = null,
    val ratio: AspectRatio? = null
) : CropSet by DefaultCropSet(crops) {

    /**
     * Convenience constructor for images without crops; cropping then always falls back to url.
     */
    constructor(
        url: String?,
        placeholder: String?,
        imageTokenRequired: Boolean,
        credit: String? = null,
        ratio: AspectRatio? = null
    ) : this(url, placeholder, imageTokenRequired, emptySet(), credit, ratio)

    /**
    If a ratio was given during instantiation and a matching crop is in crops, this
    method will return that crop's url. Otherwise, if a ratio wasn't given OR no crop was found, return [url].
     */
    fun cropOrDefaultUrl() = ratio?.let { cropOrFit(it)?.url } ?: url
    /**
     * Prefers the Fit crop, then url, and returns an empty string rather than null when neither
     * exists.
     */
    fun urlFitOrDefault() = crop(AspectRatio.Fit)?.url ?: url ?: ""
    // Same as cropOrDefaultUrl(), but uses the given ratio instead of [ratio]
    fun cropOrDefaultUrl(ratio: AspectRatio?) = ratio?.let { cropOrFit(it)?.url } ?: url
}
