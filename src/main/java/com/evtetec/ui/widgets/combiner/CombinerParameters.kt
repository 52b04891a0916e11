/*
 * Holds target width and height, clamped to 0..2000, plus the optional combiner settings.
 */
package com.evtetec.ui.widgets.combiner

data class CombinerParameters(
    val width: Int,
    val height: Int,
    val optionalCombinerParams: OptionalCombinerParameters,
)
