/*
 * Singleton TelxEvent without fields; one instance serves every use.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object LoginCancelledEvent : TelxEvent
