/*
 * Resolves colors from theme attributes, color resources and hex strings using the given context.
 * String input is forced to a "#" prefix and parsed by the platform, and blank or unparseable text
 * gives null instead of throwing.
 */
package com.evtetec.mvi.view.helper.app

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.solrotix.model.common.HexColor
import androidx.core.content.ContextCompat

const val HEX_COLOR_PREFIX = "#"

open class ColorHelper(private val context: Context) {

    private fun formatHexString(color: String): String {
        // Prefixes "#" only when the first character isn't one: "ff0000" becomes "#ff0000", and
        // "#ff0000" stays as it is.
        return "^([^$HEX_COLOR_PREFIX])".toRegex().replaceFirst(color, "$HEX_COLOR_PREFIX$1")
    }

    private fun parseColorFormatted(formattedColorString: String): Color? {
        return if (formattedColorString.isNotBlank()) {
            try {
                Color(value = android.graphics.Color.parseColor(formattedColorString))
            } catch (illegalArgumentException: IllegalArgumentException) {
                // Names such as "red" become "#red" and end here as null.
                null
            }
        } else {
            null
        }
    }

    fun colorFromAttr(@AttrRes color: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
        context.theme.resolveAttribute(color, typedValue, resolveRefs)
        // Uses resourceId, not typedValue.data, so the attribute must resolve to a color resource.
        return colorInt(typedValue.resourceId)
    }

    @ColorInt
    fun colorInt(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    fun parseColor(color: String): Color? {
        return parseColorFormatted(formatHexString(color))
    }

    fun retrieve(@ColorRes colorRes: Int): Color = Color(value = colorInt(colorRes))

    fun parseColor(color: HexColor): Color? = parseColor(color.value)
}
