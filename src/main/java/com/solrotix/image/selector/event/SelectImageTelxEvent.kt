/*
 * A TelxEvent holding an origin string, compared by value because it is a data class.
 */
package com.solrotix.image.selector.event

import com.evtetec.telx.TelxEvent

data class SelectImageTelxEvent(val origin: String) : TelxEvent
