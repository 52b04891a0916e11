/*
 * Field-less singleton TelxEvent; every reference is the same instance.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object OneIdTokenRefreshFailureEvent : TelxEvent
