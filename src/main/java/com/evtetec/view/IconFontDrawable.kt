package com.evtetec.view

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt

/**
 * Represents a drawable generated from an icon internally held within a font using the [Drawable] API.
 *
 * @param icon The raw text value for the icon.
 * @param fontTypeface The [Typeface] containing the icon font.
 * @param iconColor The color to render the icon.
 */
internal class IconFontDrawable(
    val icon: String,
    fontTypeface: Typeface,
    @ColorInt iconColor: Int = Color.WHITE
) : Drawable() {

    private var colorStateList: ColorStateList? = null

    private val paint: TextPaint = TextPaint().apply {
        typeface = fontTypeface
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isUnderlineText = false
        color = iconColor
        isAntiAlias = true
    }

    /**
     * Updates the color state of this Drawable based on the [state] provided.
     *
     * Returns `true` if the color changed, `false` otherwise.
     */
    private fun updateColorFromStateList(state: IntArray) = colorStateList
            ?.getColorForState(state, -1).takeUnless {
                // -1 doubles as a "no color" sentinel, so an opaque white entry (also -1) is
                // ignored, and an unchanged color reports false so no redraw is requested.
                it == -1 || it == paint.color
            }?.also { newColor ->
                paint.color = newColor
            } != null

    override fun draw(canvas: Canvas) {
        // Text size follows the bounds height, so the glyph scales with the drawable.
        paint.textSize = bounds.height().toFloat()
        val textBounds = Rect()

        // Only the first character is measured; an empty icon would fail here.
        paint.getTextBounds(icon, 0, 1, textBounds)

        // Use text bounds to center text on canvas vertically.
        val y = bounds.top + textBounds.height() + (bounds.height() - textBounds.height()) / 2f - textBounds.bottom
        canvas.drawText(icon, bounds.left + bounds.width() / 2f, y, paint)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = -1

    /**
     * Always stateful so state changes reach onStateChange and can recolor from the tint list.
     */
    override fun isStateful() = true

    override fun onStateChange(state: IntArray) = updateColorFromStateList(state)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun setTintList(tintList: ColorStateList?) {
        colorStateList = tintList
        // Applies the tint immediately for the current state, not only on the next state change.
        updateColorFromStateList(state)
        invalidateSelf()
    }

    override fun setTint(tintColor: Int) {
        // Sets the color directly; a later state change can replace it if a tint list is set.
        paint.color = tintColor
    }
}
