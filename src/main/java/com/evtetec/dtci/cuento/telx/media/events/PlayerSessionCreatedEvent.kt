/*
 * Reports a created player session as a TelxEvent; keySystem is null unless given.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerSessionCreatedEvent(val signpostId: String, val playbackUrl: String, val contentType: String, val keySystem: String? = null): TelxEvent
