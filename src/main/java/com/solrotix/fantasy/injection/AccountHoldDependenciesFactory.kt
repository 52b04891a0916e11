/*
 * Builds the account-hold dependency bundle on every get(), pulling each provider once per call.
 * The module field is held but not used by get(). Nothing is cached, so each call yields a new
 * AccountHoldDependencies.
 */
package com.solrotix.fantasy.injection

import com.evtetec.mydisney.OneIdService
import com.evtetec.navigation.HomeNavigator
import com.evtetec.paywall.accounthold.injection.AccountHoldDependencies
import com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import dagger.internal.Factory
import dagger.internal.Provider

public class AccountHoldDependenciesFactory(
    val module: AccountHoldHelperModule,
    val telemetryProvider: Provider<TelemetrySubcomponent>,
    val billingProvider: Provider<UserEntitlementManager>,
    val oneIdServiceProvider: Provider<OneIdService>,
    val accountHoldSubcomponentProvider: Provider<AccountHoldSubcomponent>,
    val homeNavigatorProvider: Provider<HomeNavigator>
) : Factory<AccountHoldDependencies> {
    override fun get(): AccountHoldDependencies {
        val telemetry = telemetryProvider.get()
        val userEntitlementManager = billingProvider.get()
        val oneIdService = oneIdServiceProvider.get()
        val accountHoldSubcomponent = accountHoldSubcomponentProvider.get()
        val homeNavigator = homeNavigatorProvider.get()

        // The courier and the bread crumber both come from the one telemetry instance fetched
        // above, so they share a subcomponent.
        return AccountHoldDependencies(
            courier = telemetry.rootCourier(),
            accountHoldSubcomponent = accountHoldSubcomponent,
            breadCrumber = telemetry.breadCrumber(),
            homeNavigator = homeNavigator,
            oneIdService = oneIdService,
            baseUserEntitlementManager = userEntitlementManager
        )
    }
}
