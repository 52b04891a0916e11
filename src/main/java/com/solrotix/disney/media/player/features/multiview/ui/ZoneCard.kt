/*
 * Draws one Multiview zone tile: a full-size box faded by alpha, and a padded column whose row
 * shows an audio indicator for the selected zone beside a single-line title.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solrotix.disney.media.player.features.multiview.Zone
import com.solrotix.disney.media.player.ui.theme.ThemeTypography

@Composable
fun ZoneCard(
  zone: Zone,
  isSelected: Boolean,
  alpha: Float
) {
  Box(modifier = Modifier.fillMaxSize().alpha(alpha))
  // The column is emitted next to the box, not inside it, so both are placed by the layout that
  // calls ZoneCard.
  Column(
    modifier = Modifier.fillMaxSize().padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
    verticalArrangement = Arrangement.d
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.g,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Only the selected zone gets the indicator, placed before the title, which takes the width
      // left after it.
      if (isSelected) {
        AudioLoadingIndicator()
      }
      // The tag reads ZONE_TITLE_true or ZONE_TITLE_false; a long title is cut to one line ending
      // in an ellipsis.
      Text(
        text = "",
        modifier = Modifier.testTag(String.format("ZONE_TITLE_%s", isSelected)).fillMaxWidth().alpha(alpha),
        color = Color.e,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeTypography.zoneTitle
      )
    }
  }
}
