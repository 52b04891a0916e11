/*
 * Sets up StartupPerformanceMeasurement on a single-thread executor's scheduler, times one splash
 * span, and expects finishMeasure to return exactly that span.
 */
package com.evtetec.log.android.performance

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.util.concurrent.Executors

/** The start's measurement, set up on one background scheduler as the application does. */
class StartupPerformanceMeasurementTest {

    @Test
    fun finishingReadsTheStopsQueuedBeforeIt() {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // Keeps the only thread busy for 200 ms, so any work the calls below queue is still
            // pending when finishMeasure runs, yet splash must appear.
            executor.submit { Thread.sleep(200) }
            StartupPerformanceMeasurement.setUp(Schedulers.from(executor))
            StartupPerformanceMeasurement.start("splash")
            StartupPerformanceMeasurement.stop("splash")

            val results = StartupPerformanceMeasurement.finishMeasure()

            assertEquals(setOf("splash"), results.keys)
            assertNotNull(results["splash"])
        } finally {
            StartupPerformanceMeasurement.shutdown()
            executor.shutdown()
        }
    }
}
