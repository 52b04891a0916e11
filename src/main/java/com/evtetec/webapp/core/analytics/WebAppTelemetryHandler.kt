package com.evtetec.webapp.core.analytics

/**
 * Receives telemetry data from the webapp.
 */
interface WebAppTelemetryHandler {
    /**
     * The response arrives as an unparsed string, so any format checks fall to the implementer.
     */
    fun sendAnalytics(response: String)
}
