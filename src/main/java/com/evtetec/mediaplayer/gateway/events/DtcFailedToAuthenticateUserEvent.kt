/*
 * Telx event carrying the throwable behind a DTC authentication failure.
 */
package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent

data class DtcFailedToAuthenticateUserEvent(val reason: Throwable): TelxEvent
