package com.solrotix.widget.matchup.ui.composable.largeWidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.e0
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.utils.scaleFloat

@Composable
fun MatchupTeams() {

    // Both MatchupBody calls take equal shares of the leftover width through defaultWeight.
    // ThemedBar and the fixed 12dp spacers sit between them.
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {

            MatchupBody(GlanceModifier.defaultWeight())
            Spacer(
                modifier = GlanceModifier.width(12.dp)
            )

            ThemedBar()

            Spacer(
                modifier = GlanceModifier.width(12.dp)
            )

            MatchupBody(GlanceModifier.defaultWeight())


        }
    )
}

@Composable
fun MatchupBody(
    modifier: GlanceModifier
) {

    var spaceBetween: Float = 56f


    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            scaleFloat(spaceBetween)

            // Always throws: the data this column would show is null.
            throw NullPointerException()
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
        modifier = e0.c(
            GlanceModifier.height(scaleFloat(150f).dp),
            1
        ).background(ThemeColors.accent),
        content = {}
    )

    Spacer(
        modifier = GlanceModifier.width(12.dp)
    )
}
