package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

/**
 * Age Signals context for Google Play Privacy TELX events.
 */
data class AgeSignalsTelxContext(
    val ageBand: String?,
    val unverifiedReason: String? = null,
    val verificationStatus: String? = null,
    val blockReason: String? = null,
)
