/*
 * Provides the pieces of the OneID authentication setup: a cookie repository built from
 * OneIdService, the identity provider read from the service subcomponent, and the
 * WebAppAuthDisneyDependencies bundle that combines them with the cookie service and the user info
 * provider. WebAppAuthDisneyDependenciesFactory gets the first two through the shared factories
 * and then calls the third.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.CookieService
import com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyDependencies
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.mydisney.OneIdService
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.webapp.FantasyUserInfoProvider
import com.solrotix.fantasy.webapp.OneIdAuthDisneyCookieRepository
import dagger.Module
import dagger.Provides

@Module
class WebAppOneIdModule {

    @Provides
    internal fun provideOneIdMatchupRepositoryRepository(oneIdService: OneIdService): OneIdAuthDisneyCookieRepository {
        return OneIdAuthDisneyCookieRepository(oneIdService)
    }

    @Provides
    internal open fun provideOneIdProvider(serviceSubcomponent: FantasyServiceSubcomponent): IdentityProvider<*> {
        // The identity provider is not built here. It is read from the subcomponent's
        // getOneIdProvider on each call.
        return serviceSubcomponent.getOneIdProvider()
    }

    @Provides
    internal fun provideAuthDisneyDependencies(
        identityProvider: IdentityProvider<*>,
        oneIdAuthDisneyCookieRepository: OneIdAuthDisneyCookieRepository,
        cookieService: CookieService,
        userInfoProvider: FantasyUserInfoProvider
    ): WebAppAuthDisneyDependencies {
        return WebAppAuthDisneyDependencies(identityProvider, oneIdAuthDisneyCookieRepository, cookieService, userInfoProvider)
    }

}
