package com.evtetec.purchase

import io.reactivex.Observable

/** [P] -- The type of [Purchase] the implementers have available. */
interface PurchaseRepository<P : Purchase> {
    /**
     * Each emission is a whole Set of purchases, not a single new purchase.
     */
    fun purchases() : Observable<Set<P>>

    fun cleanup()
}
