/*
 * Invokes a zone click handler for position 2 with a fresh focus requester. It checks that the
 * handler writes 2 into the focused-position state and sends exactly one ZoneSelected event
 * carrying the zone.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.focus.FocusRequester
import com.solrotix.disney.media.player.features.multiview.Zone
import com.solrotix.disney.media.player.features.multiview.ZoneEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a click on a zone card does. */
@RunWith(RobolectricTestRunner::class)
class ZoneClickHandlerTest {
    @Test
    fun clickFocusesTheZoneAndReportsItSelected() {
        val zone = Zone()
        // Starts at 0, so a 2 afterwards can only come from the handler.
        val focusedPosition = mutableIntStateOf(0)
        val events = mutableListOf<ZoneEvent>()

        // Arguments are the position, a focus requester, the event sink, the zone and the shared
        // focused-position state.
        ZoneClickHandler(2, FocusRequester(), { events += it }, zone, focusedPosition).invoke()

        assertEquals(2, focusedPosition.intValue)
        assertEquals(listOf(ZoneEvent.ZoneSelected(zone)), events)
    }
}
