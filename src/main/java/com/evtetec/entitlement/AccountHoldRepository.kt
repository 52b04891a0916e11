package com.evtetec.entitlement

import io.reactivex.Observable

/**
 * Detects whether there is an account hold on any entitlement.
 */
interface AccountHoldRepository {

    /**
     * Observe whether there is an ON-HOLD entitlement.
     *
     * @return An observable that emits true if there is an ON-HOLD entitlement.
     */
    fun onHold(): Observable<Boolean>
}
