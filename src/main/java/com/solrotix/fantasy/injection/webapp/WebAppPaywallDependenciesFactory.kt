/*
 * Assembles WebAppPaywallEspnDependencies. It calls three sibling factories for the paywall
 * handler, the subscription handler and the cookie repository, reads the cookie service from its
 * provider, and passes all four to WebAppCoreModule.providePaywallDependencies.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.CookieService
import com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnDependencies
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppPaywallDependenciesFactory(
    private val module: WebAppCoreModule,
    private val paywallFacadeFactory: WebAppEntitlementsGlueFactory,
    private val paywallQueryFactory: WebAppParentMviCycleGlueFactory,
    private val paywallUserInfoFactory: WebAppOneIdServiceFactory,
    private val cookieServiceProvider: Provider<CookieService>
    ) : Factory<WebAppPaywallEspnDependencies> {
    /**
     * Each get() builds fresh instances of all three objects.
     */
    override fun get(): WebAppPaywallEspnDependencies = module.providePaywallDependencies(
        paywallFacadeFactory.get(),
        paywallQueryFactory.get(),
        paywallUserInfoFactory.get(),
        cookieServiceProvider.get()
    )
}
