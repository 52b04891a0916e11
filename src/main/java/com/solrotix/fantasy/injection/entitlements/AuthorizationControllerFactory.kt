package com.solrotix.fantasy.injection.entitlements

import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.solrotix.fantasy.dss.FantasyOneIdDelegate
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the session's authentication-expired callback from the module, resolving the OneID
 * delegate and the signpost manager on every call.
 */
class AuthorizationControllerFactory(
  private val module: EntitlementsModule,
  private val oneIdDelegateProvider: Provider<FantasyOneIdDelegate>,
  private val signpostManagerProvider: Provider<SignpostManager>
) : Factory<AuthenticationExpiredCallback> {
  override fun get(): AuthenticationExpiredCallback {
    return module.provideAuthenticationExpiredCallback(oneIdDelegateProvider.get(),
        signpostManagerProvider.get())
  }
}
