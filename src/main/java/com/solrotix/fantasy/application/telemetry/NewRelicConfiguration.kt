/*
 * Wires fatal exception events to New Relic: initializeNewRelic registers one adapter whose
 * handler records each event's throwable through the receiver.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.FatalExceptionEvent
import com.evtetec.telx.newrelic.NewRelicReceiver
import com.evtetec.telx.newrelic.recordException

/**
 * Reports every [FatalExceptionEvent] to New Relic.
 */
private fun AdapterManager.addAdapterFatalExceptionEvent() {
    add(FatalExceptionEvent::class.java, NewRelicReceiver::class.java) { event: FatalExceptionEvent, _: TelxContextChain, receiver: NewRelicReceiver ->
        recordException(receiver, event.throwable)
        // Explicit Unit fixes the lambda's result type whatever recordException returns.
        Unit
    }
}

internal fun AdapterManager.initializeNewRelic() {
    addAdapterFatalExceptionEvent()
}
