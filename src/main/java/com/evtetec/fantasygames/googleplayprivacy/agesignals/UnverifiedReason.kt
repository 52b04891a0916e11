package com.evtetec.fantasygames.googleplayprivacy.agesignals

/**
 * Reason the resolved age band is unverified.
 */
enum class UnverifiedReason {
    SUPERVISED_APPROVAL_DENIED,
    UNKNOWN_VERIFICATION_STATUS,
    UNRECOGNIZED_VERIFICATION_STATUS,
    MISSING_AGE_BOUNDS,
    /**
     * Set when a debug override forces the band instead of the payload.
     */
    DEBUG_OVERRIDE
}
