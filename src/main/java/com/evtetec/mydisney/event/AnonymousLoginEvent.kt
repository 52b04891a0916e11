/*
 * Field-less singleton TelxEvent; every reference is the same object.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object AnonymousLoginEvent : TelxEvent
