/*
 * Telx event carrying the airing for which DTC access is requested.
 */
package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent
import com.solrotix.watchespn.sdk.Airing

data class DtcAccessRequestedByMediaEvent(val airing: Airing): TelxEvent
