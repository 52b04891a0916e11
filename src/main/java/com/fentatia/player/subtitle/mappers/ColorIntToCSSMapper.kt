package com.fentatia.player.subtitle.mappers

import android.graphics.Color
import java.util.Locale

/**
 * Writes an ARGB color int as a CSS rgba() value for the web subtitle renderer. CSS takes the
 * alpha as a fraction from 0 to 1, so 0x80FF0000 becomes "rgba(255, 0, 0, 0.50)".
 */
class ColorIntToCSSMapper {

    fun toCSSRGBA(color: Int): String =
        String.format(
            Locale.US,
            "rgba(%d, %d, %d, %.2f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255f
        )
}
