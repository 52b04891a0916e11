/*
 * Handles focus changes for the zone at one position: gaining focus records that position in the
 * shared state and sends ZoneFocused, and the border colour follows focus.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import com.solrotix.disney.media.player.features.multiview.ZoneEvent

/** A focus state handler for a [Zone] as a stable lambda */
internal class FocusChangeHandler(
  private val position: Int,
  private val onFocusChanged: (event: ZoneEvent) -> Unit,
  private val focusedPosition: MutableIntState,
  private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {

  override fun invoke(focusState: FocusState) {
    if (focusState.isFocused) {
      focusedPosition.intValue = position
      onFocusChanged(ZoneEvent.ZoneFocused(position))
    }
    // Runs on loss of focus too, so a zone losing focus resets its border without sending an
    // event.
    borderColor.value = if (focusState.isFocused) Color.e else Color.i
  }
}
