package com.evtetec.model.core

/**
 * A cropped image with its x/y ratio and URL.
 */
data class CroppedImage(val ratio: Ratio, val url: String)
