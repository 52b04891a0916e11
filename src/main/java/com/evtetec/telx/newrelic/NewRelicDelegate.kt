/*
 * Forwards breadcrumb custom events and handled exceptions unchanged to the static NewRelic agent
 * API, while the signpost map is handed to the BreadcrumbDelegate base.
 */
package com.evtetec.telx.newrelic

import com.evtetec.breadcrumb.BreadcrumbDelegate
import com.evtetec.breadcrumb.Signpost
import com.newrelic.agent.android.NewRelic
import java.util.concurrent.ConcurrentHashMap

class NewRelicDelegate(
        currentSignposts: ConcurrentHashMap<String, Signpost> = ConcurrentHashMap()
) : BreadcrumbDelegate(currentSignposts), NewRelicReceiverFunctions {

    override fun recordEvent(name: String, attributes: Map<String, Any>) {
        NewRelic.recordCustomEvent(name, attributes)
    }

    override fun recordHandledException(throwableToHandle: Throwable, attributes: Map<String, Any>?) {
        NewRelic.recordHandledException(throwableToHandle, attributes)
    }
}
