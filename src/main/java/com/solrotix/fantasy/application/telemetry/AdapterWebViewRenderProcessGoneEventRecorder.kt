/*
 * Records a lost web view render process on the Crashlytics receiver. It picks a resource message
 * by whether the renderer ran out of memory, logs the web view version when present, and then
 * records a WebViewRenderProcessException carrying the resolved text.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.firebase.CrashlyticsReceiver
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.telx.TelxContextChain
import web.browser.library.ResourceIds
import web.browser.library.telx.event.model.WebViewRenderProcessGoneEvent

/**
 * An adapter that records [WebViewRenderProcessGoneEvent]s to a [CrashlyticsReceiver] as [WebViewRenderProcessException]s,
 * logging the web view version when it is known.
 */
class AdapterWebViewRenderProcessGoneEventRecorder(private val stringHelper: StringHelper) : (WebViewRenderProcessGoneEvent, TelxContextChain, CrashlyticsReceiver) -> Unit {
    override fun invoke(event: WebViewRenderProcessGoneEvent, chain: TelxContextChain, receiver: CrashlyticsReceiver) {
        // Only true picks the out-of-memory text; any other value picks the crashed text.
        val statement = when (event.outOfMemory) {
            true -> ResourceIds.web_view_renderer_out_of_memory
            else -> ResourceIds.web_view_renderer_crashed
        }
        // Skipped entirely when the version is null.
        event.webViewVersion?.let { webViewVersion ->
            receiver.log("WebViewVersion", webViewVersion)
        }
        receiver.recordException(chain, WebViewRenderProcessException(stringHelper.retrieve(statement)))
    }
}
