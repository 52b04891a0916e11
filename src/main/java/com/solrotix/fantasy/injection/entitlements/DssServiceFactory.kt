/*
 * Builds the session state observer through EntitlementsModule, pulling the session, the
 * authorizer and the error classifier from their sources each time get() runs.
 */
package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.fantasy.dss.DssSessionStateObserver
import dagger.internal.Factory
import dagger.internal.Provider

class DssServiceFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>,
  private val authorizationProvider: AuthorizationManagerFactory,
  private val errorApiProvider: Provider<ErrorClassifier>
) : Factory<DssSessionStateObserver> {
  override fun get(): DssSessionStateObserver {
    // AuthorizationManagerFactory is the authorizer's source, and the module call creates a new
    // observer object on every get().
    return module.provideDssSessionStateObserver(sessionProvider.get(), authorizationProvider.get(),
        errorApiProvider.get())
  }
}
