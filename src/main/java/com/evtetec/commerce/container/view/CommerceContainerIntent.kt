/*
 * Defines the closed set of intents for the commerce container MVI flow. Because the class is
 * sealed, a when over it can be exhaustive without an else branch. The objects carry no data,
 * while the data classes carry payloads such as products, purchases, arguments or error details.
 */
package com.evtetec.commerce.container.view

import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.mvi.MviIntent
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase

/**
 * Intents that are used as user actions to update state, or represent side effects from the Commerce Container
 *
 */
sealed class CommerceContainerIntent: MviIntent {
    internal object Dismiss : CommerceContainerIntent()
    internal data class NewContainer(val commerceContainer: CommerceContainer) : CommerceContainerIntent()
    internal data class RedeemCodeForProduct(val product: Product) : CommerceContainerIntent()
    internal object CancelRedemption : CommerceContainerIntent()
    internal object Reinitialize : CommerceContainerIntent()
    /**
     * Both fields default to null, so Initialize() with no arguments is valid, and equality
     * compares both values.
     */
    internal data class Initialize(
        val commerceContainer: CommerceContainer? = null,
        val arguments: CommerceArguments? = null,
    ) : CommerceContainerIntent()

    internal data class RetryArguments(val arguments: CommerceArguments) : CommerceContainerIntent()
    internal data class Route(val screenId: String) : CommerceContainerIntent() {
        /**
         * Produces the same text the generated data class toString would, for example
         * Route(screenId=home).
         */
        override fun toString() : String = "Route(screenId=$screenId)"
    }
    /**
     * Values are typed Any, so the printed form relies on each value's own toString.
     */
    internal data class ContextUpdate(val updates: Map<String, Any>) : CommerceContainerIntent() {
        override fun toString() : String {
            return "ContextUpdate(updates=$updates)"
        }
    }
    internal object RefreshEntitlements: CommerceContainerIntent()
    /**
     * Purchases arrive as a Set, so equal Purchase entries collapse to one.
     */
    internal data class RestoredPurchases(val purchases: Set<Purchase>) : CommerceContainerIntent()
    internal data class ActivatedPurchases(val purchases: Set<Purchase>) : CommerceContainerIntent()
    internal data class PurchaseSuccess(val purchases: Set<Purchase>) : CommerceContainerIntent()
    internal data class AvailableProducts(val availableProducts: Set<Product>) : CommerceContainerIntent()
    /**
     * The throwable may be null when only a message is available.
     */
    internal data class Error(val message: String, val throwable: Throwable?) : CommerceContainerIntent()
    internal data class ActivationError(val message: String, val throwable: Throwable?) : CommerceContainerIntent()
    internal object PurchaseCancelled : CommerceContainerIntent()
    internal object ExistingSubscriptionFound : CommerceContainerIntent()
    internal object RestoreDecisionEngage : CommerceContainerIntent()
}
