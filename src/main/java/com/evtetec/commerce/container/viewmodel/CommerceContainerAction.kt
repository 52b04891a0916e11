/*
 * Defines the closed set of actions the commerce container's view model layer handles, each
 * carrying only the data its step needs: arguments or a container to start from, a screen to route
 * to, purchase and product sets, context updates and error details.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.mvi.MviAction
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase

/**
 * Being sealed, all fifteen subtypes are declared here, so an exhaustive when over this type must
 * cover each one.
 */
sealed class CommerceContainerAction: MviAction {
    data class InitializeContainer(val commerceContainer: CommerceContainer): CommerceContainerAction()
    data class InitializeArguments(val arguments: CommerceArguments): CommerceContainerAction()
    data class RetryArguments(val arguments: CommerceArguments): CommerceContainerAction()
    data class Route(val screenId: String): CommerceContainerAction()
    data class PurchaseSuccess(val purchases: Set<Purchase>): CommerceContainerAction()
    data class AvailableProducts(val availableProducts: Set<Product>): CommerceContainerAction()
    data class ActivatedPurchases(val purchases: Set<Purchase>): CommerceContainerAction()
    data class RestoredPurchases(val purchases: Set<Purchase>): CommerceContainerAction()
    object Dismiss: CommerceContainerAction()
    object RefreshEntitlements: CommerceContainerAction()
    object Reinitialize: CommerceContainerAction()
    object PurchaseCancelled: CommerceContainerAction()
    data class ContextUpdate(val updates: Map<String, Any>): CommerceContainerAction()
    /**
     * The throwable is nullable, so an error can be reported with a message alone.
     */
    data class Error(val message: String, val throwable: Throwable?) : CommerceContainerAction()
    data class ActivationError(val message: String, val throwable: Throwable?) : CommerceContainerAction()
}
