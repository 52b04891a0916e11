/*
 * Creates a FantasyWebAppPaywallEspnHandler by reading the main activity component and the session
 * entitlements from their providers and handing both to WebAppCoreModule.providePaywallFacade.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.FantasyWebAppPaywallEspnHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppEntitlementsGlueFactory(
    private val module: WebAppCoreModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>,
    private val entitlementsRepositoryProvider: Provider<SessionEntitlements>
    ) : Factory<FantasyWebAppPaywallEspnHandler> {
    /**
     * WebAppPaywallDependenciesFactory calls this once for each bundle it builds, so every bundle
     * gets its own handler.
     */
    override fun get(): FantasyWebAppPaywallEspnHandler =
        module.providePaywallFacade(parentMviCycleProvider.get(), entitlementsRepositoryProvider.get())
}
