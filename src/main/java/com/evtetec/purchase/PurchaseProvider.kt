/*
 * Contract for a billing backend generic over its Product type; its action methods return Unit, so
 * outcomes reach callers only through purchaseEvents.
 */
package com.evtetec.purchase

import android.app.Activity
import android.content.Context

import io.reactivex.Observable

/** [P] -- The type of [Product] the implementers have available. */
interface PurchaseProvider<P : Product> {
    fun purchaseEvents(): Observable<PurchaseEvent>

    fun connect(activity: Activity)
    /**
     * Needs only a Context, not an Activity.
     */
    fun connectHeadless(context: Context)

    fun queryProducts(skus: List<String>)

    fun purchase(activity: Activity, product: P)

    fun upgrade(activity: Activity, newProduct: P, oldSku: String)

    fun restore()

    fun cleanup()

}
