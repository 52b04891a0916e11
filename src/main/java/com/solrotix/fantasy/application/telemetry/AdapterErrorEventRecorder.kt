/*
 * Wraps an error event's message and throwable in an ErrorEventException and records it, with the
 * context chain, on the Crashlytics receiver.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.ErrorEvent

/**
 * An adapter that records [ErrorEvent]s to a [CrashlyticsReceiver] as [ErrorEventException]s.
 */
object AdapterErrorEventRecorder : (ErrorEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: ErrorEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // The event's throwable becomes the cause, keeping its stack trace.
        receiver.recordException(chain, ErrorEventException(event.message, event.throwable))
    }
}
