/*
 * Singleton event that carries no data; all references are to one instance.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxEvent

object UserPreferenceUpdateEvent : TelxEvent
