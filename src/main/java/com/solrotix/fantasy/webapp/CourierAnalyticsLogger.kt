/*
 * Adapts the web app's AnalyticsLogger to Courier by forwarding each event unchanged to
 * courier.send.
 */
package com.solrotix.fantasy.webapp

import com.evtetec.courier.Courier
import com.evtetec.telx.TelxEvent
import com.evtetec.webapp.core.analytics.AnalyticsLogger

class CourierAnalyticsLogger(private val courier: Courier) : AnalyticsLogger {

    override fun logEvent(event: TelxEvent) {
        courier.send(event = event)
    }
}
