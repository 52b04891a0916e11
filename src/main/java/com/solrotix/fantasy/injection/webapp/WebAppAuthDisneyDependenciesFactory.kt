/*
 * Builds WebAppAuthDisneyDependencies from an identity provider and a cookie repository, taken
 * from two shared factories, plus the cookie service and the user info provider. It then calls
 * WebAppOneIdModule.provideAuthDisneyDependencies.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.CookieService
import com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyDependencies
import com.evtetec.identity.core.IdentityProvider
import com.solrotix.fantasy.webapp.FantasyUserInfoProvider
import com.solrotix.fantasy.webapp.OneIdAuthDisneyCookieRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppAuthDisneyDependenciesFactory(
    private val module: WebAppOneIdModule,
    private val identityProviderFactory: WebAppIdentityAndMatchupDataFactory,
    private val oneIdGlueFactory: WebAppOneIdAndMatchupUiFactory,
    private val cookieServiceProvider: Provider<CookieService>,
    private val userInfoProvider: Provider<FantasyUserInfoProvider>
    ) : Factory<WebAppAuthDisneyDependencies> {
    /**
     * The shared factories return untyped values, so each result is cast. The casts expect both
     * factories to have been built with their WebAppOneIdModule constructor (kind 0). A value of
     * another type makes the cast throw ClassCastException.
     */
    override fun get(): WebAppAuthDisneyDependencies = module.provideAuthDisneyDependencies(
        identityProviderFactory.get() as IdentityProvider<*>,
        oneIdGlueFactory.get() as OneIdAuthDisneyCookieRepository,
        cookieServiceProvider.get(),
        userInfoProvider.get()
    )
}
