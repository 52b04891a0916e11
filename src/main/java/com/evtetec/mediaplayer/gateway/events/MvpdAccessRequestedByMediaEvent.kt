package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent
import com.solrotix.watchespn.sdk.Airing

/**
 * MvpdAccessRequestedByMediaEvent
 *
 * MVPD events are Telx events.
 */
data class MvpdAccessRequestedByMediaEvent(val airing: Airing) : TelxEvent
