package com.evtetec.fantasygames.googleplayprivacy.agesignals

import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeBand

/**
 * Result of resolving an Age Signals payload.
 *
 * @property band resolved age band.
 * @property unverifiedReason why the band is unverified, or null.
 * @property verificationStatus the raw verification status, or null if unavailable.
 * @property blockReason non-null when the payload produced a blocked result.
 */
internal data class AgeResolution(
    val band: AgeBand,
    val unverifiedReason: UnverifiedReason?,
    val verificationStatus: Int?,
    val blockReason: BlockReason?
)
