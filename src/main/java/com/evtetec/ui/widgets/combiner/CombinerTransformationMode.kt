/*
 * Modes whose type string becomes the combiner mode parameter when set.
 */
package com.evtetec.ui.widgets.combiner

enum class CombinerTransformationMode(val type: String) {
    CROP("crop"),
    SCALE("scale"),
}
