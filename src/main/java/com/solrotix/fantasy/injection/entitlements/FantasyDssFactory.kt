/*
 * Supplies the session-changed observer by passing the session, the authorizer from
 * AuthorizationManagerFactory and the entitlements refresher to EntitlementsModule.
 */
package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.entitlements.SessionEntitlementsRefresher
import com.solrotix.fantasy.dss.DssSessionChangedObserver
import dagger.internal.Factory
import dagger.internal.Provider

class FantasyDssFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>,
  private val authorizationProvider: AuthorizationManagerFactory,
  private val entitlementsProvider: Provider<SessionEntitlementsRefresher>
) : Factory<DssSessionChangedObserver> {
  override fun get(): DssSessionChangedObserver {
    // Every get() resolves all three inputs again and returns a new observer object from the
    // module.
    return module.provideDssSessionObserver(sessionProvider.get(), authorizationProvider.get(),
        entitlementsProvider.get())
  }
}
