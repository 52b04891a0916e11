/*
 * Defines two font families, each mapping Normal and Bold weight to a bundled font resource, so
 * Compose picks the file from the requested FontWeight. JvmName fixes the name of the generated
 * JVM class holding these top-level vals.
 */
@file:JvmName("BetAccountLinkTypographyKt")

package com.evtetec.bet.accountlink.view.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.bet.accountlink.R

val BentonSansFontFamily = FontFamily(
    Font(
        R.font.bentonsansregular,
        FontWeight.Normal,
        FontStyle.Normal
    ),
    Font(
        R.font.bentonsans_bold,
        FontWeight.Bold,
        FontStyle.Normal
    )
)

/**
 * The screen title uses this family in Bold.
 */
val PlayoffProCondensedFontFamily = FontFamily(
    Font(
        R.font.playoffpro_cond_regular,
        FontWeight.Normal,
        FontStyle.Normal
    ),
    Font(
        R.font.playoffpro_cond_bold,
        FontWeight.Bold,
        FontStyle.Normal
    )
)
