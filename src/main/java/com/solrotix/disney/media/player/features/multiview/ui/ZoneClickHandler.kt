/*
 * Selects the zone at one position: records it in the shared focused-position state, asks for
 * focus and sends ZoneSelected.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import com.solrotix.disney.media.player.features.multiview.Zone
import com.solrotix.disney.media.player.features.multiview.ZoneEvent

/** A "click" lambda which focuses the zone at [position] */
internal class ZoneClickHandler(
  private val position: Int,
  private val focusRequester: FocusRequester,
  private val onZoneSelected: (event: ZoneEvent) -> Unit,
  private val zone: Zone,
  private val focusedPositionState: MutableIntState
) : () -> Unit {
  override fun invoke() {
    focusedPositionState.intValue = position
    // A failed focus request is only logged, so ZoneSelected is still sent after it.
    focusRequester.requestFocusSafely()
    onZoneSelected(ZoneEvent.ZoneSelected(zone))
  }
}
