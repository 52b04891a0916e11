package com.evtetec.widget.styleabletext

/**
 * Lets callers resolve a color from tags within a named component context.
 */
interface ColorStylingProvider {
    // return null if color mapping isn't found
    fun color(tags: List<String>, componentContext: String): Int?
}
