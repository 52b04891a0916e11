/*
 * Builds the card shown after a draft when no matchup exists yet. It stacks a bold main line over
 * a smaller secondary footer, both centred.
 */
package com.solrotix.widget.matchup.ui.composable.common.draftComplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.composable.common.MainText
import com.solrotix.widget.matchup.ui.utils.scaleFloat
import com.solrotix.widget.matchup.ui.utils.scaleTextUnit

/**
 * Shown for DraftStatus.UnavailableDraft: the draft is done but no matchup is available yet.
 */
@Composable
fun DraftCompleteCard() {
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MainText(text = "Draft Complete")
        // The 4dp gap is scaled like the text sizes, so the spacing stays in proportion when the
        // widget scales.
        Spacer(modifier = GlanceModifier.height(scaleFloat(4f).dp))
        DraftCompleteFooter()
    }
}

/**
 * The footer is a separate public composable. In the card it sits below MainText, smaller (12sp
 * against 16sp) and in the secondary colour.
 */
@Composable
fun DraftCompleteFooter() {
    Text(
        text = "Matchup Not Yet Available",
        modifier = GlanceModifier.fillMaxWidth(),
        style = TextStyle(
            color = ThemeColors.secondaryText,
            fontSize = scaleTextUnit(12.sp),
            textAlign = TextAlign.Center,
        ),
    )
}
