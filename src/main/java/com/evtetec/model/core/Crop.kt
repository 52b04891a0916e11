/*
 * Ties an AspectRatio to a URL string and its Dimensions size.
 */
package com.evtetec.model.core

data class Crop(val aspectRatio: AspectRatio, val url: String, val size: Dimensions)
