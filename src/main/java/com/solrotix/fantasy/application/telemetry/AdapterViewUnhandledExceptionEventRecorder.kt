/*
 * Records an unhandled view exception event on the Crashlytics receiver, wrapped as a
 * ViewException whose type separates it from the other wrapped events recorded here.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.telx.TelxContextChain

/**
 * An adapter that records [ViewUnhandledExceptionEvent]s to a [CrashlyticsReceiver] as [ViewException]s.
 */
object AdapterViewUnhandledExceptionEventRecorder : (ViewUnhandledExceptionEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: ViewUnhandledExceptionEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // The wrapper accepts a null message or throwable, passing both on unchanged.
        receiver.recordException(chain, ViewException(event.message, event.throwable))
    }
}
