/*
 * A TelxEvent with a nullable flag, so null is a third state beside true and false.
 */
package com.solrotix.image.selector.event

import com.evtetec.telx.TelxEvent

data class CloseImageSelectorTelxEvent(val disclaimerRejected: Boolean?) : TelxEvent
