package com.evtetec.purchase

/**
 * Events sent and received in the process
 * of purchasing a product.
 */
sealed class PurchaseEvent {
    /**
     * Carries the product chosen for a purchase attempt.
     */
    data class Attempt(val product: Product) : PurchaseEvent()

    /**
     * Event notification that product(s) are available for purchase.
     */
    data class AvailableProducts(val availableProducts: Set<Product>) : PurchaseEvent()

    /**
     * Used to signal purchase was cancelled by user.
     */
    object PurchaseCancelled : PurchaseEvent()

    /**
     * Event notification that purchases are active and available for activation.
     *
     * Response is required through [PurchaseActivator] interface to be able to
     * consume purchases.
     */
    data class Active(val purchases: Set<Purchase>) : PurchaseEvent()

    /**
     * Event notification that purchases are restored and available for activation.
     */
    data class Restored(val purchases: Set<Purchase>) : PurchaseEvent()

    /**
     * Event notification that customer is redeeming a promo
     */
    object RedemptionCompleted : PurchaseEvent()
    /**
     * Signals that a subscription is already tied to the account, so no new purchase is made.
     */
    object ExistingSubscriptionFound : PurchaseEvent()
    /**
     * Carries a readable message; throwable is optional and defaults to null.
     */
    data class Error(val message: String, val throwable: Throwable? = null) : PurchaseEvent()
    /**
     * Fallback for results that match no other event.
     */
    object Unknown : PurchaseEvent()
}
