/*
 * A TelxEvent pairing a Throwable with CropParameters; data class equality compares both fields.
 */
package com.solrotix.image.selector.event

import com.evtetec.telx.TelxEvent
import com.solrotix.image.selector.model.CropParameters

data class CropContentErrorTelxEvent(val error: Throwable, val cropParameters: CropParameters) : TelxEvent
