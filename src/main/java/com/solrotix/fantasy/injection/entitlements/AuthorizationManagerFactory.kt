/*
 * Hands Dagger a SessionAuthorizer by passing the current values of five providers to
 * EntitlementsModule.provideSessionAuthorizer. Those providers are the session API, the OneID
 * delegate, the account API, the error classifier and the signpost manager.
 */
package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.account.AccountApi2
import com.solrotix.dss.authorization.SessionAuthorizer
import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.fantasy.dss.FantasyOneIdDelegate
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the session authorizer from the module. It is unscoped, so every get() resolves the
 * providers and returns a new authorizer.
 */
class AuthorizationManagerFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>,
  private val oneIdDelegateProvider: Provider<FantasyOneIdDelegate>,
  private val accountApiProvider: Provider<AccountApi2>,
  private val errorApiProvider: Provider<ErrorClassifier>,
  private val signpostManagerProvider: Provider<SignpostManager>
) : Factory<SessionAuthorizer> {
  override fun get(): SessionAuthorizer {
    // Kotlin evaluates these arguments left to right, so a provider that throws stops the build
    // before the module method is reached and before the later providers are asked.
    return module.provideSessionAuthorizer(sessionProvider.get(), oneIdDelegateProvider.get(),
        accountApiProvider.get(), errorApiProvider.get(), signpostManagerProvider.get())
  }
}
