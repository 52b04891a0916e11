/*
 * A telemetry error event for an ad that was not filled. Its message includes the string form of
 * the DisneyAdLogEvent.
 */
package com.evtetec.mediaplayer.player.local

import com.evtetec.ads.DisneyAdLogEvent
import com.evtetec.telx.TelxErrorEvent

data class NoAdFilled(
    private val adLogEvent: DisneyAdLogEvent,
    override val throwable: Throwable? = null
) : TelxErrorEvent {
    /**
     * Computed on each read, so the message follows whatever toString the ad log event returns.
     */
    override val message: String
        get() = "No Ad Filled: $adLogEvent"
}
