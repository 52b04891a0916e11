/*
 * Builds the error classifier through EntitlementsModule from the session provider, calling the
 * module anew on each get().
 */
package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.dss.core.session.EspnSessionApi
import dagger.internal.Factory
import dagger.internal.Provider

class ErrorApiFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>
) : Factory<ErrorClassifier> {
  override fun get(): ErrorClassifier {
    return module.provideErrorApi(sessionProvider.get())
  }
}
