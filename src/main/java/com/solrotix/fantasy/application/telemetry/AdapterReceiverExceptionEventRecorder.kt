/*
 * Wraps a receiver exception event's message and throwable in a TelxFatalException and records it
 * on the Crashlytics receiver under the given context chain.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.ReceiverExceptionEvent

/**
 * An adapter that records [ReceiverExceptionEvent]s to a [CrashlyticsReceiver] as [TelxFatalException]s.
 */
object AdapterReceiverExceptionEventRecorder : (ReceiverExceptionEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: ReceiverExceptionEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // The recorded type is the wrapper, while the original throwable survives as its cause.
        receiver.recordException(chain, TelxFatalException(event.message, event.throwable))
    }
}
