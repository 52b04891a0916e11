package com.evtetec.purchase

import io.reactivex.Observable

/**
 * Provides access to activating and acknowledging a purchased item
 */
interface PurchaseActivator<P : Purchase> {

    /**
     * Accessor for known active selection
     *
     */
    fun activated(): Observable<Set<P>>


    /**
     * Accessor for all error messages.
     *
     */
    fun errors(): Observable<PurchaseEvent.Error>

    /**
     * Invoke this function to complete activation of the specified item.
     *
     * @param purchases the set of purchases to acknowledge
     */
    fun acknowledge(purchases: Set<P>)

    /**
     * Reports that the purchases failed to activate.
     *
     * @param purchases the set of purchases that did not activate
     * @param throwable the throwable that caused the purchases to fail initialization
     */
    fun activationError(purchases: Set<P>, throwable: Throwable)
}
