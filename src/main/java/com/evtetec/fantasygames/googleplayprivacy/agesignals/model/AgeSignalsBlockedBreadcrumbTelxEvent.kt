package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

import com.evtetec.telx.TelxEvent

/**
 * TELX breadcrumb emitted when Age Signals resolves to a blocked outcome.
 */
data class AgeSignalsBlockedBreadcrumbTelxEvent(
    val ageBand: String,
    val verificationStatus: String,
    val blockReason: String,
) : TelxEvent
