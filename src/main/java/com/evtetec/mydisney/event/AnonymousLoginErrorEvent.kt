/*
 * TelxEvent data class carrying the Throwable behind an anonymous-login failure.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class AnonymousLoginErrorEvent(val reason: Throwable) : TelxEvent
