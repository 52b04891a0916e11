/*
 * Renders text as a dark rounded pill, turning each double-asterisk pair into a bold span and
 * keeping the rest as plain text.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.solrotix.disney.media.player.ui.theme.ThemeTypography
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.ui.utils.sizeForDevice

/** Simple markdown support -- only what is used, nothing else */
@Composable
fun MarkdownText(modifier: Modifier = Modifier, text: String) {
  // Padding before the background acts as an outer margin below the pill; the second padding
  // insets the text inside the coloured shape.
  Row(
    modifier =
      modifier
        .testTag("PLAYER_INSIGHT_PILL")
        .padding(bottom = Dimens.MULTIVIEW_PADDING_LARGE.sizeForDevice(Dimens.MULTIVIEW_PADDING_LARGE_ALT))
        .semantics(true) {}
        .background(
          color = Color(0xFF1D1E1F),
          shape = RoundedCornerShape(Dimens.MULTI_VIEW_PILL_RADIUS)
        )
        .padding(
          start = Dimens.MULTI_VIEW_PADDING_HORIZONTAL,
          top = Dimens.MULTIVIEW_PADDING_VERTICAL,
          end = Dimens.MULTI_VIEW_PADDING_HORIZONTAL,
          bottom = Dimens.MULTIVIEW_PADDING_VERTICAL
        ),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // For "Go **now** please" the match covers indices 3 to 9: "Go " is appended plain and "now"
    // bold, lastIndex becomes 10, and " please" is appended last.
    val annotatedString = buildAnnotatedString {
      // The lazy group stops at the nearest closing pair, so "**a** and **b**" yields two spans;
      // an unpaired "**" stays literal, and the dot does not cross line breaks.
      val regex = Regex("\\*\\*(.*?)\\*\\*")
      var lastIndex = 0
      for (match in regex.findAll(text)) {
        append(text.substring(lastIndex, match.range.first))
        withStyle(SpanStyle(fontWeight = FontWeight.i)) {
          append(match.groupValues[1])
        }
        lastIndex = match.range.last + 1
      }
      append(text.substring(lastIndex))
    }
    Text(
      annotatedString,
      color = Color.e,
      style = ThemeTypography.insightPill
    )
  }
}
