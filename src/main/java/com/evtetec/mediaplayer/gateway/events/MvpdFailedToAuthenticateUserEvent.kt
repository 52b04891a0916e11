/*
 * Telx event carrying the throwable behind an MVPD user authentication failure.
 */
package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent

data class MvpdFailedToAuthenticateUserEvent(val reason: Throwable): TelxEvent
