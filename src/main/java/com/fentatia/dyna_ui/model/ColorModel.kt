/*
 * Backs a background with a single ARGB color integer, painting it directly or as a ColorDrawable,
 * with no extra padding.
 */
package com.fentatia.dyna_ui.model

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.fentatia.dyna_ui.view.ViewCreator

/**
 * Model that represents the view's background color
 */

class ColorModel(val colorValue: Int) : BackgroundEntity {

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on text it cannot parse.
     */
    constructor(hexColor: String): this(Color.parseColor(hexColor))

    override fun applyDrawable(target: View, viewHelper: ViewCreator?) = target.setBackgroundColor(colorValue)

    override fun asDrawable(viewHelper: ViewCreator?): Drawable = ColorDrawable(colorValue)

    override fun containsExtraPadding() = false

    override fun getExtraPadding(): IntArray? = null
}
