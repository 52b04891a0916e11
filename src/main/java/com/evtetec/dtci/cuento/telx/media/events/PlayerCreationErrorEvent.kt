/*
 * Carries a player-creation failure as a TelxEvent; message and cause may be null.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerCreationErrorEvent(val signpostId: String, val errorCode: String, val message: String?, val cause: Throwable?): TelxEvent
