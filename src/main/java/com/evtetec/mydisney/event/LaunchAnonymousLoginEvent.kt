/*
 * Stateless object TelxEvent; one shared instance, nothing carried with it.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object LaunchAnonymousLoginEvent : TelxEvent
