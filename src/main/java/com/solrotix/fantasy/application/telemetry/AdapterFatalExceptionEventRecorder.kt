/*
 * Records a fatal exception event on the Crashlytics receiver by wrapping its message and
 * throwable in a FatalException, with the throwable as cause.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.FatalExceptionEvent

/**
 * An adapter that records [FatalExceptionEvent]s to a [CrashlyticsReceiver] as [FatalException]s.
 */
object AdapterFatalExceptionEventRecorder : (FatalExceptionEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: FatalExceptionEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // The chain goes with the record; a null throwable simply leaves the cause empty.
        receiver.recordException(chain, FatalException(event.message, event.throwable))
    }
}
