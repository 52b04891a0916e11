/*
 * Builds an internal font family from the regular and bold font resources, so that text set to
 * normal or bold weight picks the matching font file.
 */
package com.evtetec.espnbetsheet.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.espnbetsheet.R

private val bentonSansRegular = Font(
    resId = R.font.bentonsansregular,
    weight = FontWeight.Normal,
)

private val bentonSansBold = Font(
    resId = R.font.bentonsans_bold,
    weight = FontWeight.Bold,
)

internal val bentonSansFontFamily: FontFamily = FontFamily(
    listOf(
        bentonSansRegular,
        bentonSansBold,
    )
)
