/*
 * Forwards each tracked analytics action to the courier as a DmpActionEvent, passing the event
 * name and data map along unchanged.
 */
package com.evtetec.mediaplayer.player.dmp.injection.analytics

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.telx.DmpActionEvent
import com.solrotix.disney.media.player.analytics.actions.AnalyticsActionTracker

class DmpAnalyticsTracker(val courier: Courier) : AnalyticsActionTracker {
    override fun trackAction(event: String, data: Map<String, String>) {
        courier.send(DmpActionEvent(event, data))
    }
}
