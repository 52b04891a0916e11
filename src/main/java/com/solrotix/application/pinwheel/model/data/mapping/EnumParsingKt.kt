/*
 * Turns aspect-ratio strings into AspectRatio values by matching them against UnisonAspectRatio
 * values; any other string yields null.
 */
@file:JvmName("EnumParsingKt")

package com.solrotix.application.pinwheel.model.data.mapping

import com.evtetec.model.core.AspectRatio

/**
 * The match is exact and case-sensitive: "16x9" gives _16x9 and "square" gives Square, while
 * "16:9" or "Square" fall to else and return null.
 */
fun parseAspectRatio(aspectRatio: String): AspectRatio? = when (aspectRatio) {
    UnisonAspectRatio.CROP_16x9.value -> AspectRatio.Fractional._16x9
    UnisonAspectRatio.CROP_4x1.value -> AspectRatio.Fractional._4x1
    UnisonAspectRatio.CROP_4x3.value -> AspectRatio.Fractional._4x3
    UnisonAspectRatio.CROP_3x4.value -> AspectRatio.Fractional._3x4
    UnisonAspectRatio.CROP_3x2.value -> AspectRatio.Fractional._3x2
    UnisonAspectRatio.CROP_3x1.value -> AspectRatio.Fractional._3x1
    UnisonAspectRatio.CROP_2x3.value -> AspectRatio.Fractional._2x3
    UnisonAspectRatio.CROP_2x1.value -> AspectRatio.Fractional._2x1
    UnisonAspectRatio.CROP_SQUARE.value -> AspectRatio.Fractional.Square
    UnisonAspectRatio.CROP_FIT.value -> AspectRatio.Fit
    else -> null
}
