package com.evtetec.telx.id

import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/** A refresh stream that emits at once on subscribe keeps refreshing the identifier afterwards. */
class ObservabilityIdentifierTest {
    @Test
    fun refreshStreamEmittingOnSubscribeStillRefreshesLater() {
        var count = 0
        val refreshEvents = BehaviorSubject.createDefault(Unit)
        val identifier = ObservabilityIdentifier({ "id${++count}" }, refreshEvents)

        refreshEvents.onNext(Unit)

        assertEquals("id3", identifier.value())
    }
}
