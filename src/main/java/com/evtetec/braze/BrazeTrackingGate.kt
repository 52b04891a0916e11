package com.evtetec.braze

import io.reactivex.Observable

interface BrazeTrackingGate {
    /**
     * Emits tracking permission changes; an emission may be null.
     */
    val brazeAllowedChanges: Observable<BrazeTrackingState?>
}
