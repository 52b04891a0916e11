/*
 * Scale types whose type string becomes the combiner scale parameter.
 */
package com.evtetec.ui.widgets.combiner

enum class CombinerScaleType(val type: String) {
    CROP("crop"),
    STRETCH("stretch"),
    BORDER("border")
}
