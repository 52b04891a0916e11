package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.account.AccountClient
import com.solrotix.dss.core.session.EspnSessionApi
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds an AccountClient from the module, taking the session from its provider on every call.
 */
class AccountClientFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>
) : Factory<AccountClient> {
  override fun get(): AccountClient {
    return module.provideAccountClient(sessionProvider.get())
  }
}
