/*
 * Checks that zipWithLatestFrom on a Flowable of events, paired with an Observable context, stops
 * observing the context once the downstream subscriber cancels.
 */
package com.evtetec.extension.rx

import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The couriers' pairing of each event with the latest context. */
class ZipWithLatestFromTest {

    @Test
    fun cancellingReleasesTheLatestSource() {
        val events = PublishProcessor.create<Int>()
        val context = PublishSubject.create<String>()
        val subscriber = events.zipWithLatestFrom(context).test()
        events.onNext(1)
        // After one event the context subject has an observer, so the later false follows from
        // cancel.
        assertTrue(context.hasObservers())

        subscriber.cancel()

        assertFalse(context.hasObservers())
    }
}
