/*
 * Lists the outcomes that a commerce container's processing can produce, as MviResult values.
 * Because the class is sealed, a when over these outcomes can be checked for exhaustiveness at
 * compile time. Data classes carry the payload that each outcome needs, and objects mark outcomes
 * that have no data.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceEventMapper
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import com.evtetec.mvi.MviResult
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase as RawPurchase

sealed class CommerceContainerResult : MviResult {
    /**
     * Carries the container, the screen shown and an event mapper; pageNumber falls back to 0 when
     * not given.
     */
    data class Initialize(
        val commerceContainer: CommerceContainer,
        val currentScreen: Screen,
        val pageNumber: Int = 0,
        val eventMapper: CommerceEventMapper,
    ) : CommerceContainerResult()

    data class NewContainer(
        val localDecisionContext: LocalDecisionContext,
        val screenId: String? = null,
    ) : CommerceContainerResult()

    data class Route(val id: String, val introductoryOffer: Boolean = false) : CommerceContainerResult()

    /**
     * Named Purchase, which is why the library purchase type is imported as RawPurchase, so both
     * names stay usable here.
     */
    data class Purchase(val sku: String) : CommerceContainerResult()

    /**
     * Purchases are held as a Set of the aliased library type, so duplicate entries collapse.
     */
    data class PurchaseSuccess(val purchases: Set<RawPurchase>) : CommerceContainerResult()

    object Register : CommerceContainerResult()

    object Login : CommerceContainerResult()

    object Restore : CommerceContainerResult()

    object Restart : CommerceContainerResult()

    object RedeemCode : CommerceContainerResult()

    data class RedeemCodeForProduct(val product: Product) : CommerceContainerResult()

    data class RestoredPurchases(val purchases: Set<RawPurchase>) : CommerceContainerResult()

    data class AvailableProducts(
        val availableProducts: Set<Product>,
        val introductoryOffer: Boolean = false,
    ) : CommerceContainerResult()

    data class LoadError(val arguments: CommerceArguments) : CommerceContainerResult()

    object ConnectivityError : CommerceContainerResult()

    object ActivationError : CommerceContainerResult()

    object RestoreError : CommerceContainerResult()

    object ExistingSubscriptionFound : CommerceContainerResult()

    data class ExternalUrl(val url: String) : CommerceContainerResult()

    /**
     * Every field has a default, so Dismiss() is valid with no arguments.
     */
    data class Dismiss(
        val activeEntitlements: Boolean = false,
        val paywallNavMethod: String? = null,
        val tag: String? = null,
    ) : CommerceContainerResult()

    object CancelRedemption : CommerceContainerResult()

    object NoOp : CommerceContainerResult()
}
