/*
 * Wires the paywall dependencies. Three providers build a paywall handler, a subscription handler
 * and a cookie repository, and providePaywallDependencies bundles them with the cookie service
 * into WebAppPaywallEspnDependencies. Both handlers take the same component's MVI cycle facade.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.CookieService
import com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnDependencies
import com.evtetec.mydisney.OneIdService
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.FantasyWebAppPaywallEspnHandler
import com.solrotix.fantasy.injection.webapp.glue.SubscriptionHandler
import com.solrotix.fantasy.webapp.OneIdEspnPaywallCookieRepository
import dagger.Module
import dagger.Provides

@Module
class WebAppCoreModule {
    @Provides
    internal fun providePaywallFacade(
        parentMviCycle: MainActivityComponent,
        entitlementsRepository: SessionEntitlements
    ): FantasyWebAppPaywallEspnHandler {
        // Along with the facade, the paywall handler receives the session entitlements and the
        // component's systemEventRelay.
        return FantasyWebAppPaywallEspnHandler(parentMviCycle.mviCycleFacade, entitlementsRepository, parentMviCycle.systemEventRelay)
    }

    @Provides
    internal fun providePaywallQuery(parentMviCycle: MainActivityComponent): SubscriptionHandler {
        return SubscriptionHandler(parentMviCycle.mviCycleFacade)
    }

    @Provides
    internal fun providePaywallUserInfo(
        oneIdService: OneIdService
    ): OneIdEspnPaywallCookieRepository {
        // The cookie repository depends only on OneIdService and not on the activity component.
        return OneIdEspnPaywallCookieRepository(oneIdService)
    }

    @Provides
    internal fun providePaywallDependencies(
        paywallFacade: FantasyWebAppPaywallEspnHandler,
        paywallQuery: SubscriptionHandler,
        paywallUserInfo: OneIdEspnPaywallCookieRepository,
        cookieService: CookieService
    ): WebAppPaywallEspnDependencies {
        // The arguments are positional: the paywall handler, the subscription handler, the cookie
        // repository and the cookie service.
        return WebAppPaywallEspnDependencies(
            paywallFacade,
            paywallQuery,
            paywallUserInfo,
            cookieService
        )
    }

}
