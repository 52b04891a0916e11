/*
 * Records an unhandled view model exception event on the Crashlytics receiver, wrapped as a
 * ViewModelException whose type separates it from the other wrapped events recorded here.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.telx.TelxContextChain

/**
 * An adapter that records [ViewModelUnhandledExceptionEvent]s to a [CrashlyticsReceiver] as [ViewModelException]s.
 */
object AdapterViewModelUnhandledExceptionEventRecorder : (ViewModelUnhandledExceptionEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: ViewModelUnhandledExceptionEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // The wrapper accepts a null message or throwable, passing both on unchanged.
        receiver.recordException(chain, ViewModelException(event.message, event.throwable))
    }
}
