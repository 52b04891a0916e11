/*
 * Records a web browser inflate failure on the Crashlytics receiver, passing the event's throwable
 * as is rather than wrapping it in a new exception.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.telx.TelxContextChain
import web.browser.library.telx.event.model.WebBrowserInflateFailureEvent

/**
 * An adapter that records the throwable of [WebBrowserInflateFailureEvent]s to a [CrashlyticsReceiver].
 */
object AdapterWebBrowserInflateFailureEventRecorder : (WebBrowserInflateFailureEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: WebBrowserInflateFailureEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // With no wrapper, the record keeps the throwable's own type and message.
        receiver.recordException(chain, event.throwable)
    }
}
