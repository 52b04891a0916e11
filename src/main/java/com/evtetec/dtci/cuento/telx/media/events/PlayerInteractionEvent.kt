/*
 * Wraps a single PlayerInteractionType value as a TelxEvent, compared by value.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerInteractionEvent(val type: PlayerInteractionType): TelxEvent
