/*
 * Checks the action strings that the analytics action handler passes to its callback for two
 * actions, collecting them in a list.
 */
package com.solrotix.disney.media.player.analytics.actions

import org.junit.Assert.assertEquals
import org.junit.Test

/** What the analytics action handler hands its tracker. */
class AnalyticsActionHandlerTest {
    @Test
    fun multiviewZoneSelectionReportsTheSelectedZoneCountingFromOne() {
        val actions = mutableListOf<String>()

        AnalyticsActionHandler { action, _ -> actions += action }
            .handle(AnalyticsAction.MultiviewZoneSelected(newZone = 2, airingId = "airing-1", airing = null))

        // newZone 2 is reported as position #3, so the zone number is counted from zero and shown
        // plus one.
        assertEquals(listOf("player Interaction:multiview fullscreen <position #3>"), actions)
    }

    @Test
    fun audioOptionSelectionReportsTheSelectedOption() {
        val actions = mutableListOf<String>()

        AnalyticsActionHandler { action, _ -> actions += action }
            .handle(AnalyticsAction.AudioOptionSelected(audioOption = "Spanish", programData = "program"))

        // Only the option appears in the string; programData is not part of the action text.
        assertEquals(listOf("audio option:Spanish"), actions)
    }
}
