package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.Px
import androidx.annotation.StyleRes

/**
 * Represents the various styling options available for text
 */
sealed class Styling {
    /**
     * Sets the text color to the resource identifier provided
     */
    data class Color(@ColorRes val color: Int) : Styling()

    /**
     * Sets the background color to the resource identifier provided
     */
    data class BackgroundColor(@ColorRes val color: Int) : Styling()

    /**
     * Scales the font by a factor
     */
    data class Scale(val factor: Float) : Styling()

    /**
     * Changes the case of the text
     */
    data class TextCase(val case: Case) : Styling()

    /**
     * Applies a text style from [TypefaceStyle] to the text
     */
    data class TextStyle(val typefaceStyle: TypefaceStyle) : Styling()

    /**
     * Makes the text clickable
     *
     * @param linkColor a unique link color to differentiate the clickable text.  This defaults
     * to -1.
     * @param enableUnderline forces the text to display with or without an underline
     * @param bold Makes the text bold
     * @param onClick called with the clicked [View]
     */
    data class Clickable(
        @ColorInt val linkColor: Int = -1,
        val enableUnderline: Boolean = true,
        val bold: Boolean = false,
        val onClick: View.() -> Unit
    ) : Styling()

    /**
     * Adds horizontal space between letters of the text
     */
    data class Spacing(val spacing: Float) : Styling()

    /**
     * Sets the typeface to the font resource identifier provided
     */
    data class Font(@FontRes val font: Int) : Styling()

    /**
     * Sets the textAppearance to the provided resource identifier.
     */
    data class TextAppearance(@StyleRes val textAppearance: Int) : Styling()

    /**
     * Sets the text to a list style with the ability to provide the gap width and bullet color,
     * and optionally a lambda to draw the bullet yourself.
     */
    data class BulletPoint(
        @Px val gapWidth: Int,
        @ColorInt val bulletColor: Int = -1,
        @Suppress("unused")
        val drawBullet: (
            (
                x: Int,
                dir: Int,
                top: Int,
                baseline: Int,
                bottom: Int,
                first: Boolean,
                p: Paint,
                c: Canvas
            ) -> Unit
        )? = null
    ) : Styling()
}
