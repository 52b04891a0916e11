/*
 * Telx event carrying the throwable from a failure in the MVPD login screen.
 */
package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent

data class MvpdFailedInLoginScreenEvent(val reason: Throwable): TelxEvent
