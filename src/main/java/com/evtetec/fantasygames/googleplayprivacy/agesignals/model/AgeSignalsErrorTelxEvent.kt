/*
 * Telemetry event carrying an age-signals error's numeric code and readable name.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

import com.evtetec.telx.TelxEvent

data class AgeSignalsErrorTelxEvent(
    val code: Int,
    val name: String,
) : TelxEvent
