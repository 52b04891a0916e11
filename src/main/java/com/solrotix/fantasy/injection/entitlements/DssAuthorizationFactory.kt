/*
 * Supplies the OneID delegate from EntitlementsModule, handing it a memoizing Lazy over the
 * OneIdService provider rather than a service instance.
 */
package com.solrotix.fantasy.injection.entitlements

import com.evtetec.mydisney.OneIdService
import com.solrotix.fantasy.dss.FantasyOneIdDelegate
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

class DssAuthorizationFactory(
  private val module: EntitlementsModule,
  private val oneIdServiceProvider: Provider<OneIdService>
) : Factory<FantasyOneIdDelegate> {
  override fun get(): FantasyOneIdDelegate {
    // DoubleCheck.lazy defers creating the service until the Lazy's get() is first called, then
    // returns that same instance on later calls.
    return module.provideDssAuthorization(DoubleCheck.lazy(oneIdServiceProvider))
  }
}
