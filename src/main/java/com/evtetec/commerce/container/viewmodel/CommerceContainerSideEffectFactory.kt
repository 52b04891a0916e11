/*
 * Turns each MVI result, with the view state it produced, into at most one side effect, and
 * returns null for any result type not listed. Most branches copy fields from the result or from
 * nextViewState. The Initialize branch walks every screen's flattened items, collecting SKUs from
 * event components and image URLs from image data into de-duplicated sets that keep first-seen
 * order. The Restore branch also sends an event through courier before returning its effect.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffect.*
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.EventComponent
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.prism.components.flatItems
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.purchase.PurchaseRestoreAttemptedEvent

class CommerceContainerSideEffectFactory(val courier: Courier) :
    MviSideEffectFactory<CommerceContainerResult, CommerceContainerViewState> {

    override fun create(
        result: CommerceContainerResult,
        currentViewState: CommerceContainerViewState,
        nextViewState: CommerceContainerViewState,
    ): CommerceContainerSideEffect? {
        return when (result) {
            is CommerceContainerResult.Initialize -> {
                // SKUs and images are read from nextViewState, the state after this result was
                // applied, so screens added by Initialize are included.
                val skus = collectSkus(nextViewState.screens)
                val imageUrls = collectImages(nextViewState.screens)
                return Initialize(skus, imageUrls)
            }

            is CommerceContainerResult.Dismiss -> {
                // The restoring flag comes from the next state, while entitlements, tag and
                // navigation method come from the result itself.
                Exit(
                    result.activeEntitlements,
                    result.tag,
                    nextViewState.restoring,
                    result.paywallNavMethod
                )
            }

            is CommerceContainerResult.AvailableProducts -> {
                // The updated screens are taken from nextViewState, so the effect carries the
                // product data just merged in.
                UpdateScreenData(nextViewState.screens)
            }

            is CommerceContainerResult.Purchase -> Purchase(
                nextViewState.productMapping[result.sku]
            )

            is CommerceContainerResult.Login -> Login

            is CommerceContainerResult.Register -> Register

            is CommerceContainerResult.Restore -> restorePurchase()

            is CommerceContainerResult.RestoreError -> RestoreError

            is CommerceContainerResult.ExistingSubscriptionFound -> ExistingSubscriptionFound

            is CommerceContainerResult.ConnectivityError -> ConnectivityError

            is CommerceContainerResult.ActivationError -> ActivationError

            is CommerceContainerResult.ExternalUrl -> ExternalUrl(result.url)

            is CommerceContainerResult.RestoredPurchases -> RestoredPurchases(result.purchases)

            is CommerceContainerResult.NewContainer -> NewContainer(
                nextViewState.commerceContainer,
                result.localDecisionContext,
                result.screenId
            )

            is CommerceContainerResult.Restart -> Restart

            is CommerceContainerResult.RedeemCodeForProduct -> RedeemCodeForProduct(result.product)

            else -> null
        }
    }

    /**
     * LinkedHashSet drops duplicates but keeps insertion order: screens yielding [a, b] and then
     * [b, c] give {a, b, c}.
     */
    private fun collectImages(screens: List<Screen>): Set<String> {
        val urls = LinkedHashSet<String>()
        screens.forEach { screen ->
            urls.addAll(collectImagesFromScreen(screen))
        }
        return urls
    }

    /**
     * Each component produced by flatItems() contributes its image URLs, and components that are
     * not ImageData add nothing.
     */
    private fun collectImagesFromScreen(screen: Screen): Set<String> {
        val urls = LinkedHashSet<String>()
        screen.items.flatItems().forEach { component ->
            urls.addAll(component.findImages())
        }
        return urls
    }

    private fun collectSkus(screens: List<Screen>): Set<String> {
        val skus = LinkedHashSet<String>()
        screens.forEach { screen ->
            skus.addAll(collectSkusFromScreen(screen))
        }

        return skus
    }

    /**
     * The restore-attempt event is sent each time create handles a Restore result, before the
     * effect is returned to the caller.
     */
    private fun restorePurchase(): Restore {
        courier.send(PurchaseRestoreAttemptedEvent)
        return Restore
    }
}

/**
 * Only ImageData contributes URLs, through allUrls(), and every other detail type yields an empty
 * set.
 */
fun CommerceComponentDetail.findImages(): Set<String> =
    when (this) {
        is ImageData -> this.allUrls()
        else -> emptySet()
    }

/**
 * Folds all event components into one set, so a SKU appearing on several buttons is kept once.
 */
fun collectSkusFromScreen(screen: Screen): Set<String> =
    screen.items.flatItems()
        .filterIsInstance<EventComponent>()
        .fold(mutableSetOf<String>()) { skus, button ->
            skus.addAll(button.findSkusInButton())
            // The lambda must return the accumulator, or fold would lose the SKUs added so far.
            skus
        }

fun EventComponent.findSkusInButton(): Set<String> {
    // A component with a null event contributes no SKUs.
    return event?.skus() ?: emptySet()
}
