/*
 * TelX event that sets one named string attribute on a signpost.
 */
package com.solrotix.fantasy.wizard

import com.evtetec.telx.TelxEvent

data class SetAttributeToSignpostTelxEvent(
    val signpostId: String,
    val attribute: String,
    val value: String,
) : TelxEvent
