// Stand-in for androidx.compose.material.Typography (Compose Material 2, not served here): the thirteen Material 2
// text styles, each with its Material 2 default size, weight and letter spacing unless the caller gives one.
package androidx.compose.material

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

private fun style(weight: FontWeight, size: TextUnit, spacing: TextUnit) =
    TextStyle(fontWeight = weight, fontSize = size, letterSpacing = spacing)

/**
 * Unlike Material 2's Typography, this stub has no copy, equals or hashCode, so two instances with
 * the same styles are not equal.
 */
class Typography(
    defaultFontFamily: FontFamily = FontFamily.Default,
    h1: TextStyle = style(FontWeight.Light, 96.sp, (-1.5).sp),
    h2: TextStyle = style(FontWeight.Light, 60.sp, (-0.5).sp),
    h3: TextStyle = style(FontWeight.Normal, 48.sp, 0.sp),
    h4: TextStyle = style(FontWeight.Normal, 34.sp, 0.25.sp),
    h5: TextStyle = style(FontWeight.Normal, 24.sp, 0.sp),
    h6: TextStyle = style(FontWeight.Medium, 20.sp, 0.15.sp),
    subtitle1: TextStyle = style(FontWeight.Normal, 16.sp, 0.15.sp),
    subtitle2: TextStyle = style(FontWeight.Medium, 14.sp, 0.1.sp),
    body1: TextStyle = style(FontWeight.Normal, 16.sp, 0.5.sp),
    body2: TextStyle = style(FontWeight.Normal, 14.sp, 0.25.sp),
    button: TextStyle = style(FontWeight.Medium, 14.sp, 1.25.sp),
    caption: TextStyle = style(FontWeight.Normal, 12.sp, 0.4.sp),
    overline: TextStyle = style(FontWeight.Normal, 10.sp, 1.5.sp),
) {
    // A style without a font family of its own takes the default family.
    private fun TextStyle.withDefault(family: FontFamily) = if (fontFamily != null) this else copy(fontFamily = family)

    val h1: TextStyle = h1.withDefault(defaultFontFamily)
    val h2: TextStyle = h2.withDefault(defaultFontFamily)
    val h3: TextStyle = h3.withDefault(defaultFontFamily)
    val h4: TextStyle = h4.withDefault(defaultFontFamily)
    val h5: TextStyle = h5.withDefault(defaultFontFamily)
    val h6: TextStyle = h6.withDefault(defaultFontFamily)
    val subtitle1: TextStyle = subtitle1.withDefault(defaultFontFamily)
    val subtitle2: TextStyle = subtitle2.withDefault(defaultFontFamily)
    val body1: TextStyle = body1.withDefault(defaultFontFamily)
    val body2: TextStyle = body2.withDefault(defaultFontFamily)
    val button: TextStyle = button.withDefault(defaultFontFamily)
    val caption: TextStyle = caption.withDefault(defaultFontFamily)
    val overline: TextStyle = overline.withDefault(defaultFontFamily)
}
