/*
 * Payload-free singleton TelxEvent; every reference points at one instance.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object LaunchRegistrationEvent : TelxEvent
