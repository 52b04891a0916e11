/*
 * A payload-free singleton TelxEvent, so every use shares one instance.
 */
package com.solrotix.articleviewer.event

import com.evtetec.telx.TelxEvent

object SimpleEvent: TelxEvent
