package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.account.AccountApi2
import com.solrotix.dss.core.session.EspnSessionApi
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the account API from the module, taking the session from its provider on every call.
 */
class AccountClientFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>
) : Factory<AccountApi2> {
  override fun get(): AccountApi2 {
    return module.provideAccountClient(sessionProvider.get())
  }
}
