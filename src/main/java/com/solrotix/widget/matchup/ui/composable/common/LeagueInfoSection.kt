/*
 * Lays out the widget header as one row: an optional logo and spacer, the league name taking the
 * remaining width, and a refresh glyph. Sizes go through scaleFloat and scaleTextUnit so they
 * follow the widget's scale. The glyph's click is a Glance callback action that runs
 * RefreshActionCallback with no parameters.
 */
package com.solrotix.widget.matchup.ui.composable.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.solrotix.android.glance.GlanceAsyncImage
import com.solrotix.widget.matchup.data.LeagueEntryState
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.RefreshActionCallback
import com.solrotix.widget.matchup.ui.utils.scaleFloat
import com.solrotix.widget.matchup.ui.utils.scaleTextUnit

/**
 * The header: the league logo when there is one, the league name, and the refresh control, which
 * runs RefreshActionCallback and is hidden while a refresh is under way.
 */
@Composable
fun LeagueInfoSection(leagueInfo: LeagueEntryState.LeagueInfo, isRefreshing: Boolean) {
    // The same scaled value is used for width and height, so the logo stays square.
    val logoSize = scaleFloat(24f)
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null URL drops both the logo and its spacer, so the name starts at the row's edge.
        leagueInfo.leagueLogoUrl?.let { url ->
            GlanceAsyncImage(url = url, widthDp = logoSize, heightDp = logoSize, contentDescription = leagueInfo.leagueName)
            Spacer(modifier = GlanceModifier.width(scaleFloat(8f).dp))
        }
        // defaultWeight lets the name fill the space left by the logo and the glyph. maxLines 1
        // keeps a long name from wrapping the header or pushing the glyph out.
        Text(
            text = leagueInfo.leagueName,
            modifier = GlanceModifier.defaultWeight(),
            maxLines = 1,
            style = TextStyle(
                color = ThemeColors.primaryText,
                fontSize = scaleTextUnit(14.sp),
                fontWeight = FontWeight.Medium,
            ),
        )
        // The glyph is left out entirely while isRefreshing is true, so there is nothing to tap
        // and no second refresh can start during a running one.
        if (!isRefreshing) {
            Text(
                text = "\u21BB",
                modifier = GlanceModifier.clickable(actionRunCallback<RefreshActionCallback>(actionParametersOf())),
                style = TextStyle(
                    color = ThemeColors.accent,
                    fontSize = scaleTextUnit(18.sp),
                ),
            )
        }
    }
}
