/*
 * Resolves colors from color resources, theme attributes and hex strings, wrapping each result in
 * Color. Hex text goes through parseColor, which normalizes the prefix with formatHexString and
 * then hands the string to the platform parser, turning blank or unparsable input into null.
 */
package com.evtetec.helper.app

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.solrotix.model.common.HexColor

open class ColorHelper internal constructor(private val context: Context) {

    @ColorInt
    fun colorInt(@ColorRes colorRes: Int): Int = context.getColor(colorRes)

    fun retrieve(@ColorRes colorRes: Int): Color = Color(colorInt(colorRes))

    @ColorInt
    fun colorFromAttr(@AttrRes attributeRes: Int, typedValue: TypedValue = TypedValue(), resolveRef: Boolean = true): Int {
        // Only the attribute's resourceId is read next, so the attribute must resolve to a color
        // resource rather than an inline color value.
        context.theme.resolveAttribute(attributeRes, typedValue, resolveRef)
        return colorInt(typedValue.resourceId)
    }

    // Turns a "0x" prefix into "#" and prepends "#" when it is missing.
    private fun formatHexString(colorString: String): String =
        colorString
            .replace(HEX_COLOR_PREFIX_0X, HEX_COLOR_PREFIX)
            .replaceFirst("^([^#])".toRegex(), HEX_COLOR_PREFIX + "$1")

    private fun parseColorFormatted(formattedColorString: String): Color? {
        if (formattedColorString.isBlank()) {
            return null
        }
        return try {
            Color(android.graphics.Color.parseColor(formattedColorString))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Example: "0xFF0000" becomes "#FF0000" and "ff0000" becomes "#ff0000" before parsing.
     */
    fun parseColor(color: String): Color? {
        val formattedColorString = formatHexString(color)
        return parseColorFormatted(formattedColorString)
    }

    fun parseColor(color: HexColor): Color? = parseColor(color.value)
}
