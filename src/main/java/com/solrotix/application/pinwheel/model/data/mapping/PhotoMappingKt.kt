/*
 * Converts a feed Crop into the core Crop, with defaults for missing fields.
 */
@file:JvmName("PhotoMappingKt")

package com.solrotix.application.pinwheel.model.data.mapping

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Dimensions
import com.solrotix.model.onefeed.Crop

/**
 * A null url becomes an empty string, and a name that parseAspectRatio does not recognize becomes
 * Fit.
 */
fun Crop.toCrop() = com.evtetec.model.core.Crop(
  url = url ?: "",
  size = Dimensions(
    width = size?.width,
    height = size?.height
  ),
  aspectRatio = parseAspectRatio(name ?: AspectRatio.Fractional._2x3.toString()) ?: AspectRatio.Fit
)
