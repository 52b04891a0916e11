package com.evtetec.webapp.core.analytics

import com.evtetec.telx.TelxEvent

/**
 * Responsible for tracking analytics events.
 */
interface AnalyticsLogger {
    /**
     * Accepts any TelxEvent, including the Reset object and the webapp event data classes.
     */
    fun logEvent(event: TelxEvent)
}
