package com.evtetec.cuento.webapp.insights

import com.evtetec.telx.TelxEvent
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.engine.brains.WebAppBrain

/**
 * Web app brain that forwards already-parsed insights events to the analytics logger; it does no
 * parsing or validation itself.
 */
class InsightsBrain(
    private val analyticsLogger: AnalyticsLogger,
) : WebAppBrain() {

    /**
    * Sends an insights event to the analytics logger.
    *
    * @param insightsEvent - the formatted insight event to be sent to the analyticsLogger.
    */
    fun sendInsightsEvent(insightsEvent: TelxEvent) {
        analyticsLogger.logEvent(insightsEvent)
    }
}
