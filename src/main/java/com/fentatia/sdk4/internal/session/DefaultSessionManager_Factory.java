/*
 * Builds DefaultSessionManager instances for Dagger from three providers held by the factory. Each
 * call to get resolves the session client and the token provider at that moment. The transaction
 * provider is handed over still unresolved, so the manager decides when to obtain a
 * ServiceTransaction.
 */
package com.fentatia.sdk4.internal.session;

import com.fentatia.sdk4.internal.service.ServiceTransaction;
import com.fentatia.sdk4.internal.token.AccessTokenProvider;
import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSessionManager_Factory implements Factory<DefaultSessionManager> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<SessionClient> sessionClientProvider;

  private final Provider<AccessTokenProvider> tokenProvider;

  public DefaultSessionManager_Factory(
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionClient> sessionClientProvider,
      Provider<AccessTokenProvider> tokenProvider) {
    this.transactionProvider = transactionProvider;
    this.sessionClientProvider = sessionClientProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public DefaultSessionManager get() {
    // Only transactionProvider is passed as a Provider; the other two dependencies are resolved
    // here, once per call.
    return new DefaultSessionManager(transactionProvider, sessionClientProvider.get(), tokenProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without resolving any of
   * them.
   */
  public static DefaultSessionManager_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionClient> sessionClientProvider,
      Provider<AccessTokenProvider> tokenProvider) {
    return new DefaultSessionManager_Factory(transactionProvider, sessionClientProvider, tokenProvider);
  }
}
