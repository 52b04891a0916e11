/*
 * Optional combiner settings. Null fields add no parameter, and a null background makes the
 * request transparent.
 */
package com.evtetec.ui.widgets.combiner

data class OptionalCombinerParameters(
    val scaleType: CombinerScaleType = CombinerScaleType.BORDER,
    val moveX: Int? = null,
    val moveY: Int? = null,
    val grayScale: Boolean = false,
    val transformationMode: CombinerTransformationMode? = null,
    val compressQuality: Int = DEFAULT_COMPRESS_QUALITY,
    val backgroundColor: BackgroundColor? = null
)
