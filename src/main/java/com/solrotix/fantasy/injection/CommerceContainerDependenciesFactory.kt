/*
 * Builds CommerceContainerDependencies from the telemetry subcomponent, the fantasy service
 * subcomponent, the container configuration and the component catalog. Telemetry supplies the
 * courier and bread crumber, and the fantasy service subcomponent supplies the identity, purchase,
 * entitlement, product, account hold, paywall, token and preference pieces.
 */
package com.solrotix.fantasy.injection

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase
import com.evtetec.purchase.PurchaseActivator
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.purchase.PurchaseRepository
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import dagger.internal.Factory
import dagger.internal.Provider

class CommerceContainerDependenciesFactory(
    private val module: ModuleBase,
    private val fantasyServiceSubcomponent: Provider<FantasyServiceSubcomponent>,
    private val telemetrySubcomponent: Provider<TelemetrySubcomponent>,
    private val commerceContainerConfiguration: Provider<CommerceContainerConfiguration>,
    private val componentCatalog: Provider<ComponentCatalog>
) : Factory<CommerceContainerDependencies> {

    /**
     * Every provider is resolved again on each call, so each get() builds a new dependencies
     * object from whatever the providers yield then.
     */
    override fun get(): CommerceContainerDependencies {
        val fantasyService = fantasyServiceSubcomponent.get()
        val telemetry = telemetrySubcomponent.get()
        val config = commerceContainerConfiguration.get()
        val catalog = componentCatalog.get()
        // Arguments are positional and must stay in constructor order. getPurchaseRepository() is
        // called twice and cast to PurchaseRepository and then PurchaseActivator, so the object it
        // returns must implement both interfaces or the cast throws ClassCastException. The type
        // arguments are not checked at runtime.
        return CommerceContainerDependencies(
            telemetry.rootCourier(),
            telemetry.breadCrumber(),
            fantasyService.getOneIdProvider(),
            fantasyService.getPurchaseProvider() as PurchaseProvider<Product>,
            fantasyService.getEntitlementRepository(),
            fantasyService.getProductRepository(),
            fantasyService.getPurchaseRepository() as PurchaseRepository<Purchase>,
            fantasyService.getPurchaseRepository() as PurchaseActivator<Purchase>,
            fantasyService.getAccountHoldRepository(),
            fantasyService.getPaywallRepository(),
            fantasyService.getTokenRepository(),
            fantasyService.getSharedPreferences(),
            catalog,
            null,
            null,
            config
        )
    }

}
