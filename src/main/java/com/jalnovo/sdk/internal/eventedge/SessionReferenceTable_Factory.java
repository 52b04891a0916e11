/*
 * Dagger factory for SessionReferenceTable. create stores providers for the DAO, the configuration
 * and the coroutine dispatcher. get resolves all three and passes them to newInstance, which calls
 * the constructor. Unlike the other factories here, this one hands no provider on unresolved.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.eventedge.db.SessionReferenceDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionReferenceTable_Factory implements Factory<SessionReferenceTable> {
  private final Provider<SessionReferenceDao> daoProvider;

  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SessionReferenceTable_Factory(Provider<SessionReferenceDao> daoProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.daoProvider = daoProvider;
    this.configurationProvider = configurationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SessionReferenceTable get() {
    // Each call resolves all three providers once and returns a new table; whether the resolved
    // values are shared is decided where the providers are bound.
    return newInstance(daoProvider.get(), configurationProvider.get(), dispatcherProvider.get());
  }

  public static SessionReferenceTable_Factory create(Provider<SessionReferenceDao> daoProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SessionReferenceTable_Factory(daoProvider, configurationProvider, dispatcherProvider);
  }

  /**
   * Takes resolved instances, despite the Provider suffix on the parameter names, and passes them
   * to the constructor in the same order.
   */
  public static SessionReferenceTable newInstance(SessionReferenceDao daoProvider,
      RxConfigurationProvider configurationProvider, CoroutineDispatcher dispatcherProvider) {
    return new SessionReferenceTable(daoProvider, configurationProvider, dispatcherProvider);
  }
}
