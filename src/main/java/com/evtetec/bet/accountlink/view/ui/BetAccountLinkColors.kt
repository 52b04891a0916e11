/*
 * Holds two fixed color palettes, light and dark, for the bet account link card, and picks one
 * from a dark-mode flag.
 */
package com.evtetec.bet.accountlink.view.ui

import androidx.compose.ui.graphics.Color

data class BetAccountLinkColors(
    val cardBackground: Color,
    val shadow: Color,
    val title: Color,
    val description: Color,
    val buttonBackground: Color,
    val buttonText: Color
) {
    companion object {
        /**
         * Both palettes use the same shadow color. Its leading byte 0x3D is the ARGB alpha, so the
         * shadow is partly transparent.
         */
        private val Light = BetAccountLinkColors(
            cardBackground = Color.White,
            shadow = Color(0x3D101113),
            title = Color(0xFF0B0D10),
            description = Color(0xFF3C4653),
            buttonBackground = Color(0xFF3772DF),
            buttonText = Color.White
        )

        private val Dark = BetAccountLinkColors(
            cardBackground = Color(0xFF1A1D21),
            shadow = Color(0x3D101113),
            title = Color.White,
            description = Color(0xFFB8C0CC),
            buttonBackground = Color(0xFF588AE4),
            buttonText = Color(0xFF0B0D10)
        )

        /**
         * Every call returns one of the same two shared instances; no new palette is built.
         */
        fun from(darkMode: Boolean): BetAccountLinkColors = if (darkMode) Dark else Light
    }
}
