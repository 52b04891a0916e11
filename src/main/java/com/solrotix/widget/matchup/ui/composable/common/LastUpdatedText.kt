/*
 * Renders one footer line saying when data was last loaded, centred, in the secondary colour, at
 * 11sp scaled.
 */
package com.solrotix.widget.matchup.ui.composable.common

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.utils.scaleTextUnit
import java.util.Date

/**
 * The footer line: the time of the last successful load, in the device's time format.
 */
@Composable
fun LastUpdatedText(lastUpdated: Long) {
    // lastUpdated is in epoch milliseconds, as Date takes them. getTimeFormat follows the device's
    // 12- or 24-hour setting, so the same instant shows as 1:05 PM or as 13:05.
    val time = DateFormat.getTimeFormat(LocalContext.current).format(Date(lastUpdated))
    Text(
        text = "Updated $time",
        modifier = GlanceModifier.fillMaxWidth(),
        style = TextStyle(
            color = ThemeColors.secondaryText,
            fontSize = scaleTextUnit(11.sp),
            textAlign = TextAlign.Center,
        ),
    )
}
