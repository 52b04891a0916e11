package com.solrotix.disney.media.player.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the player's themed components.
 */
object ThemeTypography {

    /**
     * The scrubbing thumbnail's time label: Material's 12 sp caption.
     */
    val thumbnailTitle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.4.sp,
    )

    /**
     * The ad badge's label (drawn bold by the badge): Material's 12 sp caption.
     */
    val badgeText = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.4.sp,
    )
}
