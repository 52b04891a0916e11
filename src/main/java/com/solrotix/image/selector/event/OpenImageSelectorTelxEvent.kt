/*
 * A TelxEvent carrying a requestId string; two instances are equal when their ids match.
 */
package com.solrotix.image.selector.event

import com.evtetec.telx.TelxEvent

data class OpenImageSelectorTelxEvent(val requestId: String) : TelxEvent
