/*
 * Lists the one-off actions a commerce container asks its host to carry out, as MviSideEffect
 * values. Data objects give each case without a payload a readable toString and value equality,
 * and data classes carry the payload.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import com.evtetec.mvi.MviSideEffect
import com.evtetec.purchase.Product

sealed class CommerceContainerSideEffect : MviSideEffect {
    data class ExternalUrl(val url: String) : CommerceContainerSideEffect()
    data object Login : CommerceContainerSideEffect()
    data object Register : CommerceContainerSideEffect()
    /**
     * activeEntitlements and restoring have no defaults and must always be passed, while tag and
     * paywallNavMethod may be left null.
     */
    data class Exit(
        val activeEntitlements: Boolean,
        val tag: String? = null,
        val restoring: Boolean,
        val paywallNavMethod: String? = null,
    ) : CommerceContainerSideEffect()

    // Restore
    data object Restore : CommerceContainerSideEffect()

    /**
     * The purchase type is fully qualified because the nested Purchase class below would otherwise
     * shadow that name.
     */
    data class RestoredPurchases(val purchases: Set<com.evtetec.purchase.Purchase>) : CommerceContainerSideEffect()
    data object RestoreError : CommerceContainerSideEffect()
    data object Restart : CommerceContainerSideEffect()
    data class RedeemCodeForProduct(val product: Product) : CommerceContainerSideEffect()

    /**
     * product is nullable, so a Purchase can be raised without a resolved product.
     */
    data class Purchase(val product: Product?) : CommerceContainerSideEffect()

    data object ActivationError : CommerceContainerSideEffect()
    data object ExistingSubscriptionFound : CommerceContainerSideEffect()
    data object ConnectivityError : CommerceContainerSideEffect()
    data class Initialize(val skus: Set<String>, val images: Set<String>) : CommerceContainerSideEffect()

    data class UpdateScreenData(val screens: List<Screen>) : CommerceContainerSideEffect()

    data class NewContainer(
        val currentContainer: CommerceContainer?,
        val localDecisionContext: LocalDecisionContext,
        val screenId: String?,
    ) : CommerceContainerSideEffect()
}
