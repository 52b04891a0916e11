/*
 * Maps each container intent to the action of the same meaning, passing its fields across
 * unchanged. create dispatches on the intent type; only Initialize takes a detour through
 * initialize, which sends an initialization telemetry event through the courier and then chooses
 * the starting action from what the intent holds. Every other intent yields a new data action or
 * the matching singleton object.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.telemetry.CommerceContainerInitializedEvent
import com.evtetec.commerce.container.view.CommerceContainerIntent
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviActionFactory

class CommerceContainerActionFactory(private val courier: Courier) :
    MviActionFactory<CommerceContainerIntent, CommerceContainerAction> {

    /**
     * The event is sent before the choice below, so it goes out for every Initialize intent,
     * including ones that end in Dismiss.
     */
    private fun initialize(intent: CommerceContainerIntent.Initialize): CommerceContainerAction {
        courier.send(CommerceContainerInitializedEvent)
        // Arguments take precedence over a container; with neither, the screen is dismissed.
        return with(intent) {
            // For example, an intent holding both arguments and a container yields
            // InitializeArguments, while one holding only a container yields InitializeContainer.
            arguments?.let {
                CommerceContainerAction.InitializeArguments(it)
            } ?: commerceContainer?.let {
                CommerceContainerAction.InitializeContainer(it)
            } ?: CommerceContainerAction.Dismiss
        }
    }

    override fun create(intent: CommerceContainerIntent): CommerceContainerAction {
        // As an expression without else, this when only compiles if it covers every intent
        // subtype, so a new intent must be mapped here.
        return when (intent) {
            is CommerceContainerIntent.Initialize -> initialize(intent = intent)
            is CommerceContainerIntent.RetryArguments -> CommerceContainerAction.RetryArguments(arguments = intent.arguments)
            is CommerceContainerIntent.NewContainer -> CommerceContainerAction.InitializeContainer(commerceContainer = intent.commerceContainer)
            is CommerceContainerIntent.Reinitialize -> CommerceContainerAction.Reinitialize
            is CommerceContainerIntent.Route -> CommerceContainerAction.Route(screenId = intent.screenId)
            is CommerceContainerIntent.Dismiss -> CommerceContainerAction.Dismiss
            is CommerceContainerIntent.PurchaseSuccess -> CommerceContainerAction.PurchaseSuccess(purchases = intent.purchases)
            is CommerceContainerIntent.AvailableProducts -> CommerceContainerAction.AvailableProducts(availableProducts = intent.availableProducts)
            is CommerceContainerIntent.RestoredPurchases -> CommerceContainerAction.RestoredPurchases(purchases = intent.purchases)
            is CommerceContainerIntent.ActivatedPurchases -> CommerceContainerAction.ActivatedPurchases(purchases = intent.purchases)
            is CommerceContainerIntent.ContextUpdate -> CommerceContainerAction.ContextUpdate(updates = intent.updates)
            is CommerceContainerIntent.PurchaseCancelled -> CommerceContainerAction.PurchaseCancelled
            is CommerceContainerIntent.Error -> CommerceContainerAction.Error(intent.message, intent.throwable)
            is CommerceContainerIntent.ActivationError -> CommerceContainerAction.ActivationError(intent.message, intent.throwable)
            is CommerceContainerIntent.RefreshEntitlements -> CommerceContainerAction.RefreshEntitlements
        }
    }
}
