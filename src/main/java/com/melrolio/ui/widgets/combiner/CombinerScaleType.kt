/*
 * Three scale choices, each carrying a lowercase string form in type.
 */
package com.melrolio.ui.widgets.combiner

enum class CombinerScaleType(val type: String) {
    CROP("crop"),
    STRETCH("stretch"),
    BORDER("border")
}
