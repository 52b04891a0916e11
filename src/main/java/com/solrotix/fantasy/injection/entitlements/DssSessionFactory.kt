/*
 * Builds the session through EntitlementsModule.provideDssSession, resolving the bootstrapper,
 * debug settings, host name configuration and expiry callback from their sources on each get().
 */
package com.solrotix.fantasy.injection.entitlements

import com.solrotix.billing.configuration.HostNameConfiguration
import com.solrotix.dss.authorization.AuthorizationEventHandler
import com.solrotix.dss.core.bootstrapper.BootstrapConfigurator
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class DssSessionFactory(
  private val module: EntitlementsModule,
  private val bootstrapperProvider: Provider<BootstrapConfigurator>,
  private val debugSettingsProvider: Provider<FantasyGamesDebugSettingsRepository>,
  private val dssSettingsProvider: Provider<HostNameConfiguration>,
  private val authCallbackProvider: AuthorizationControllerFactory
) : Factory<EspnSessionApi> {
  override fun get(): EspnSessionApi {
    // The authorization event handler is not injected: a new AuthorizationEventHandler is
    // constructed here for every call and passed as the last argument.
    return module.provideDssSession(bootstrapperProvider.get(), debugSettingsProvider.get(),
        dssSettingsProvider.get(), authCallbackProvider.get(), AuthorizationEventHandler())
  }
}
