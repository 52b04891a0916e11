/*
 * Singleton TelxEvent carrying nothing; all uses share one object.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object RegistrationCancelledEvent : TelxEvent
