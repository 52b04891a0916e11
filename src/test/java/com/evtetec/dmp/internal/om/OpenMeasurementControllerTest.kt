/*
 * Ends one ad on a disabled OpenMeasurement controller and checks that the ad's duration is still
 * added to the controller's private running total, which the test reads by reflection.
 */
package com.evtetec.dmp.internal.om

import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Offsets within a break count every finished ad, with or without an OpenMeasurement asset. */
@RunWith(RobolectricTestRunner::class)
class OpenMeasurementControllerTest {

    @Test
    fun anUnmeasuredAdStillCountsInThePastViewedDuration() {
        // The Unconfined scope together with runBlocking lets the suspending handler finish before
        // the field is read.
        val controller = OpenMeasurementController(
            scope = CoroutineScope(Dispatchers.Unconfined),
            application = RuntimeEnvironment.getApplication(),
            enabled = false,
            events = emptyFlow(),
            getVolume = { 1f },
        )
        // The expected total is the 15000 given in this ad info, added to a fresh controller's
        // total.
        val unmeasuredAd = BreakContentInfo(
            "ad", BreakContentType.AdServiceContent, BreakContentSubtype.Unknown, 0, 15000L,
            null, emptyList(), true, emptyList(), null, null, "",
        )

        runBlocking { controller.onPlaybackSessionEvent(PlaybackSessionEvent.BreakContentEndedEvent(unmeasuredAd)) }

        val pastViewedDuration = OpenMeasurementController::class.java.getDeclaredField("pastViewedDuration")
            .apply { isAccessible = true }.getLong(controller)
        assertEquals(15000L, pastViewedDuration)
    }
}
