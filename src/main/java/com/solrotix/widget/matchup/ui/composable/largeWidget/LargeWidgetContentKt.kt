package com.solrotix.widget.matchup.ui.composable.largeWidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.melrolio.fantasyservice.widgets.matchup.model.ServiceTeamEntry
import com.solrotix.widget.matchup.data.model.Matchup
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.utils.scaleFloat
import com.solrotix.widget.matchup.ui.utils.scaleTextUnit

@Composable
fun MatchupTeams(matchups: List<Matchup>) {

    // One row per matchup: both MatchupBody calls take equal shares of the leftover width through
    // defaultWeight. ThemedBar and the fixed 12dp spacers sit between them.
    Column(modifier = GlanceModifier.fillMaxWidth()) {
        matchups.forEach { matchup ->
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {

                    MatchupBody(GlanceModifier.defaultWeight(), matchup.homeTeam)
                    Spacer(
                        modifier = GlanceModifier.width(12.dp)
                    )

                    ThemedBar()

                    Spacer(
                        modifier = GlanceModifier.width(12.dp)
                    )

                    MatchupBody(GlanceModifier.defaultWeight(), matchup.awayTeam)


                }
            )
        }
    }
}

/**
 * One team of a matchup: its name, then its points, spaceBetween (scaled) below it.
 */
@Composable
fun MatchupBody(
    modifier: GlanceModifier,
    team: ServiceTeamEntry
) {

    var spaceBetween: Float = 56f


    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = team.teamName,
                maxLines = 1,
                style = TextStyle(color = ThemeColors.secondaryText, fontSize = scaleTextUnit(12.sp), textAlign = TextAlign.Center)
            )
            Spacer(modifier = GlanceModifier.height(scaleFloat(spaceBetween).dp))
            Text(
                text = team.totalPoints.toString(),
                style = TextStyle(
                    color = ThemeColors.primaryText,
                    fontSize = scaleTextUnit(24.sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    )
}

/**
 * These three children go straight into the caller's Row. Inside MatchupTeams each side of the bar
 * therefore gets two 12dp spacers, 24dp in total.
 */
@Composable
fun ThemedBar() {

    Spacer(
        modifier = GlanceModifier.width(12.dp)
    )

    // The height is scaled by ScaleUtils before the dp conversion, so 150f follows the same
    // scaling as the other sizes. The bar's only visible part is its accent background.
    Box(
        modifier = GlanceModifier.height(scaleFloat(150f).dp).width(1.dp).background(ThemeColors.accent),
        content = {}
    )

    Spacer(
        modifier = GlanceModifier.width(12.dp)
    )
}
