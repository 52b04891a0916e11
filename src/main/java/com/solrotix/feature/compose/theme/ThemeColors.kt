package com.solrotix.feature.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed colors shared by Compose screens.
 */
object ThemeColors {
    /**
     * Primary color: #588AE4
     */
    val primaryColor = Color(0xFF588AE4)

    /**
     * Overlay color: 56% Black
     */
    val overlayColor = Color.Black.copy(alpha = 0.56f)

    // Accent color: #FFDA7D
    val accentColor = Color(0xFFFFDA7D)
}
