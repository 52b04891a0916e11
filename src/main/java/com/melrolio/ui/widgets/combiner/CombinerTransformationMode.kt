/*
 * Two transformation choices, each carrying a lowercase string form in type.
 */
package com.melrolio.ui.widgets.combiner

enum class CombinerTransformationMode(val type: String) {
    CROP("crop"),
    SCALE("scale")
}
