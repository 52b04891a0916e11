/*
 * Holds one font family that the button and title text in this package share.
 */
package com.solrotix.image.selector.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.solrotix.fantasy.lm.football.R

object BentonSansFonts {
    /**
     * Light, Medium and Normal weights come from font resources in two separate R classes.
     */
    @JvmField
    val bentonSansFamily = FontFamily(
        Font(R.font.bentonsanslight, FontWeight.Light),
        Font(com.evtetec.mediaplayer.R.font.bentonsansmedium, FontWeight.Medium),
        Font(com.evtetec.mediaplayer.R.font.bentonsansregular, FontWeight.Normal)
    )
}
