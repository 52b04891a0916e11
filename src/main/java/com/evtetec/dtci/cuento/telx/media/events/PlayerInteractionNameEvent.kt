/*
 * Carries an interaction as a free-form name string rather than a PlayerInteractionType.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerInteractionNameEvent(val name: String): TelxEvent
