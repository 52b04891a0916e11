/*
 * Singleton TelxEvent with no payload, shared by every reference.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object DeleteAccountSuccessEvent : TelxEvent
