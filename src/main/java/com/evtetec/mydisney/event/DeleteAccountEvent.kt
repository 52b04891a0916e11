/*
 * Field-less singleton TelxEvent; all uses share one instance.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

object DeleteAccountEvent : TelxEvent
