/*
 * Supplies the OneID flow observer from EntitlementsModule, resolving OneIdService and the
 * authorizer on each get(). The service is taken directly, not through a Lazy.
 */
package com.solrotix.fantasy.injection.entitlements

import com.evtetec.mydisney.OneIdService
import com.solrotix.fantasy.dss.OneIdAuthFlowObserver
import dagger.internal.Factory
import dagger.internal.Provider

class OneIdServiceFactory(
  private val module: EntitlementsModule,
  private val oneIdServiceProvider: Provider<OneIdService>,
  private val authorizationProvider: AuthorizationManagerFactory
) : Factory<OneIdAuthFlowObserver> {
  override fun get(): OneIdAuthFlowObserver {
    return module.provideOneIdServiceObserver(oneIdServiceProvider.get(),
        authorizationProvider.get())
  }
}
