/*
 * A TelxEvent carrying a call-to-action string and a success flag, which defaults to false.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class CallToActionTelxEvent(
    val callToAction: String,
    val success: Boolean = false
) : TelxEvent
