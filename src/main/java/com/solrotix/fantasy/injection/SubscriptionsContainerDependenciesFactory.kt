/*
 * Assembles SubscriptionsContainerDependencies from two subcomponents and three direct providers.
 * Telemetry gives the courier and bread crumber, and the fantasy service subcomponent gives the
 * paywall, product and purchase pieces. The entitlement manager, string helper and OneId service
 * come straight from their own providers.
 */
package com.solrotix.fantasy.injection

import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsContainerDependencies
import com.evtetec.purchase.Product
import com.evtetec.purchase.PurchaseProvider
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import dagger.internal.Factory
import dagger.internal.Provider

class SubscriptionsContainerDependenciesFactory(
    private val module: SubscriptionsModule,
    private val telemetrySubcomponent: Provider<TelemetrySubcomponent>,
    private val fantasyServiceSubcomponent: Provider<FantasyServiceSubcomponent>,
    private val baseUserEntitlementManager: Provider<UserEntitlementManager>,
    private val stringHelper: Provider<StringHelper>,
    private val oneIdService: Provider<OneIdService>
) : Factory<SubscriptionsContainerDependencies> {

    /**
     * Every provider is resolved on each call, so each get() builds a new dependencies object.
     */
    override fun get(): SubscriptionsContainerDependencies {
        val t = telemetrySubcomponent.get()
        val f = fantasyServiceSubcomponent.get()
        // The cast to PurchaseProvider<Product> checks only the interface at runtime, not its type
        // argument.
        return SubscriptionsContainerDependencies(
            courier = t.rootCourier(),
            breadCrumber = t.breadCrumber(),
            paywallRepository = f.getPaywallRepository(),
            productRepository = f.getProductRepository(),
            purchaseProvider = f.getPurchaseProvider() as PurchaseProvider<Product>,
            baseUserEntitlementManager = baseUserEntitlementManager.get(),
            stringHelper = stringHelper.get(),
            oneIdService = oneIdService.get(),
        )
    }

}
