package com.fentatia.dyna_ui.model

import android.graphics.drawable.Drawable
import android.view.View
import com.fentatia.dyna_ui.view.ViewCreator
import com.squareup.moshi.JsonClass

/**
 * Model that represents a Gradient background object
 */
@JsonClass(generateAdapter = true)
class GradientModel :
    BackgroundEntity {

    /**
     * Bottom left corner radius
     */
    var blRadius = 0f

    /**
     * Color for the border
     */
    var borderColor: String? = null

    /**
     * Width of the border
     */
    var borderWidth = 0

    /**
     * Bottom right corner radius
     */
    var brRadius = 0f

    /**
     * Color for the center of the gradient
     */
    var centerColor: String? = null

    /**
     * Color of the gradient
     */
    var color: String? = null

    /**
     * Color for the end of the gradient
     */
    var endColor: String? = null

    /**
     * Draws the gradient as a ribbon
     */
    var isRibbon = false

    /**
     * The orientation of the gradient
     */
    var orientation: String? = null

    /**
     * Color for the beginning of the gradient
     */
    var startColor: String? = null

    /**
     * Top left radius
     */
    var tlRadius = 0f

    /**
     * Top right radius
     */
    var trRadius = 0f

    /**
     * A null viewHelper yields a null drawable, which clears the target's background.
     */
    override fun applyDrawable(target: View, viewHelper: ViewCreator?) {
        target.background = asDrawable(viewHelper)
    }

    /**
     * Building the shape depends entirely on the helper; this model only supplies its values.
     */
    override fun asDrawable(viewHelper: ViewCreator?): Drawable? = viewHelper?.createShapedGradient(this)

    override fun containsExtraPadding() = false

    override fun getExtraPadding(): IntArray? = null
}
