package com.evtetec.mediaplayer.player.btmp

import com.evtetec.ads.DisneyAdLogEvent
import com.evtetec.telx.TelxErrorEvent

/**
 * [TelxErrorEvent] implementation for when no ads were filled.
 */
data class NoAdFilled(private val adLogEvent: DisneyAdLogEvent, override val throwable: Throwable? = null) : TelxErrorEvent {
    /**
     * Built from the log event's string form on every read.
     */
    override val message: String
        get() = "No Ad Filled: $adLogEvent"
}
