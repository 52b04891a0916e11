/*
 * Keeps an in-memory set of purchases and publishes it over relays. newPurchases adds to the set
 * and restoredPurchases replaces it; each then pushes the whole set to both the purchases stream
 * and the activation stream. acknowledge emits a caller's set as activated. activationError emits
 * an Error event and drops the failed purchases from the set without republishing it.
 */
package com.evtetec.purchase

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class FentaTiaPurchaseRepository : PurchaseRepository<FentatiaPurchase>, PurchaseActivator<FentatiaPurchase> {
    private val purchases = mutableSetOf<FentatiaPurchase>()

    /**
     * The behavior relay replays the latest set to each new subscriber, but the publish relays
     * give late subscribers nothing earlier.
     */
    private val events = BehaviorRelay.create<Set<FentatiaPurchase>>()
    private val activations = PublishRelay.create<Set<FentatiaPurchase>>()
    private val activationErrors = PublishRelay.create<PurchaseEvent.Error>()
    private val compositeDisposable = CompositeDisposable()

    override fun purchases(): Observable<Set<FentatiaPurchase>> = events.hide()

    override fun activated(): Observable<Set<FentatiaPurchase>> = activations.hide()

    override fun errors(): Observable<PurchaseEvent.Error> = activationErrors.hide()

    override fun acknowledge(purchases: Set<FentatiaPurchase>) {
        activations.accept(purchases)
    }

    override fun activationError(purchases: Set<FentatiaPurchase>, throwable: Throwable) {
        activationErrors.accept(
            PurchaseEvent.Error(
                "Failed to activate purchase",
                throwable
            )
        )
        removePurchases(purchases)
    }

    override fun cleanup() {
        compositeDisposable.dispose()
    }

    internal fun newPurchases(newPurchases: Set<FentatiaPurchase>) {
        purchases.addAll(newPurchases)
        events.accept(purchases)
        activations.accept(purchases)
    }

    internal fun restoredPurchases(restoredPurchases: Set<FentatiaPurchase>) {
        purchases.clear()
        purchases.addAll(restoredPurchases)
        events.accept(purchases)
        activations.accept(purchases)
    }

    /**
     * Nothing is emitted here, so purchases() subscribers keep the last published set until the
     * next add or restore.
     */
    private fun removePurchases(restoredPurchases: Set<FentatiaPurchase>) {
        purchases.removeAll(restoredPurchases)
    }
}
