/*
 * Wraps the color string sent as the combiner background parameter.
 */
package com.evtetec.ui.widgets.combiner

data class BackgroundColor(val color: String)
