/*
 * A shared composable for the widget's headline message; the draft complete card is one of its
 * callers.
 */
package com.solrotix.widget.matchup.ui.composable.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.utils.scaleTextUnit

/**
 * The widget's main message, centred across the width in the primary text colour.
 */
@Composable
fun MainText(text: String) {
    // fillMaxWidth lets TextAlign.Center centre the text across the whole row. With wrapped width,
    // the text would sit wherever its container places it.
    Text(
        text = text,
        modifier = GlanceModifier.fillMaxWidth(),
        style = TextStyle(
            color = ThemeColors.primaryText,
            fontSize = scaleTextUnit(16.sp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        ),
    )
}
