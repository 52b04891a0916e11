package com.solrotix.widget.matchup.theme

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider

/**
 * Colors used by the widget views.
 */
internal object ThemeColors {
    private val gray900 = Color(0xFF121213)
    private val gray850 = Color(0xFF1D1E1F)
    private val gray800 = Color(0xFF2B2C2D)
    private val gray700 = Color(0xFF3A3B3C)
    private val gray600 = Color(0xFF5A5B5C)
    private val gray500 = Color(0xFF6C6E6F)
    private val gray400 = Color(0xFF848687)
    private val gray300 = Color(0xFFA1A2A3)
    private val gray250 = Color(0xFFB5B7B7)
    private val gray200 = Color(0xFFDCDDDF)
    private val gray50 = Color(0xFFF4F4F4)
    private val gray100 = Color(0xFFEDEEF0)
    private val blue = Color(0xFF3772DF)
    private val lightBlue = Color(0xFF5990F6)
    private val red = Color(0xFFDD0000)
    private val lightRed = Color(0xFFF35858)
    private val green = Color(0xFF0D830F)
    private val lightGreen = Color(0xFF41BA42)

    /**
     * Each pair lists the light-theme color first and the dark-theme color second, so primary text
     * is near-black on light backgrounds and white on dark ones.
     */
    val primaryText = ColorProvider(gray900, Color.White)
    val secondaryText = ColorProvider(gray600, gray300)
    val background = ColorProvider(Color.White, gray850)
    private val error = ColorProvider(red, lightRed)
    /**
     * Both slots hold the same color, so this value stays fixed across light and dark themes.
     */
    private val fixedBase = ColorProvider(Color.White, Color.White)
    private val negative = ColorProvider(red, lightRed)
    private val positive = ColorProvider(green, lightGreen)
    val divider = ColorProvider(gray200, gray700)
    /**
     * Accent uses lightBlue in both themes rather than switching between blue and lightBlue.
     */
    val accent = ColorProvider(lightBlue, lightBlue)
}
