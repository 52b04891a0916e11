/*
 * Builds a OneIdEspnPaywallCookieRepository from the OneIdService read from its provider, using
 * WebAppCoreModule.providePaywallUserInfo.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.mydisney.OneIdService
import com.solrotix.fantasy.webapp.OneIdEspnPaywallCookieRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppOneIdServiceFactory(
    private val module: WebAppCoreModule,
    private val oneIdServiceProvider: Provider<OneIdService>
    ) : Factory<OneIdEspnPaywallCookieRepository> {
    /**
     * WebAppPaywallDependenciesFactory calls this once for each paywall bundle.
     */
    override fun get(): OneIdEspnPaywallCookieRepository =
        module.providePaywallUserInfo(oneIdServiceProvider.get())
}
