package com.evtetec.braze

import io.reactivex.Observable

interface BrazeTrackingGate {
    /**
     * Emits tracking permission changes.
     */
    val brazeAllowedChanges: Observable<BrazeTrackingState>
}
