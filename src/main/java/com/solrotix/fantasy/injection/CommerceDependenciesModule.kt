/*
 * Supplies the commerce container's dependencies and wires its courier. The component catalog
 * layers the commerce components over the default catalog. A configuration built with a single
 * false argument feeds both the catalog and the container dependency bundle. That bundle gathers
 * couriers from the telemetry subcomponent and repositories and providers from the service
 * subcomponent. The commerce courier wraps the application courier with a context builder.
 */
package com.solrotix.fantasy.injection

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.prism.components.createCommerceComponentCatalog
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.cards.ui.createDefaultComponentCatalog
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase
import com.evtetec.purchase.PurchaseActivator
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.purchase.PurchaseRepository
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent

import javax.inject.Provider

abstract class CommerceDependenciesModule {

    fun providesComponentCatalog(
        activityHelper: ActivityHelper,
        configuration: CommerceContainerConfiguration,
        commerceComponentCatalog: Provider<ComponentCatalog>
    ): ComponentCatalog {
        // The default catalog is created fresh on each call, and the Provider is passed on
        // unresolved rather than being turned into a catalog here.
        return createCommerceComponentCatalog(
            createDefaultComponentCatalog(),
            activityHelper,
            configuration,
            commerceComponentCatalog
        )
    }

    /**
     * Returns a new configuration instance on each call.
     */
    fun providesCommerceConfiguration() = CommerceContainerConfiguration(
        false
    )

    fun providesContainerDependencies(
        service: FantasyServiceSubcomponent,
        telemetry: TelemetrySubcomponent,
        commerceContainerConfiguration: CommerceContainerConfiguration,
        commerceComponentCatalog: ComponentCatalog
    ): CommerceContainerDependencies {
        // The purchase repository is fetched twice and cast to two interfaces, so one object must
        // implement both PurchaseRepository and PurchaseActivator. The casts check only the raw
        // type, not the type argument, and an object missing either interface throws
        // ClassCastException here. Argument order must match the constructor's parameter list,
        // including the two null slots.
        return CommerceContainerDependencies(
            telemetry.rootCourier(),
            telemetry.breadCrumber(),
            service.getOneIdProvider(),
            service.getPurchaseProvider() as PurchaseProvider<Product>,
            service.getEntitlementRepository(),
            service.getProductRepository(),
            service.getPurchaseRepository() as PurchaseRepository<Purchase>,
            service.getPurchaseRepository() as PurchaseActivator<Purchase>,
            service.getAccountHoldRepository(),
            service.getPaywallRepository(),
            service.getTokenRepository(),
            service.getSharedPreferences(),
            commerceComponentCatalog,
            null,
            null,
            commerceContainerConfiguration
        )
    }

    /**
     * The result is bound under the "CommerceCourier" node and delegates to the courier bound as
     * "ApplicationCourier". It passes the bound build reference, so the injected builder instance
     * is captured.
     */
    @CourierNode("CommerceCourier")
    fun providesCommerceCourier(
        @CourierNode("ApplicationCourier") courier: Courier,
        commerceContextBuilder: CommerceContextBuilder
    ): Courier = BuilderContextCourier(courier, commerceContextBuilder::build)
}
