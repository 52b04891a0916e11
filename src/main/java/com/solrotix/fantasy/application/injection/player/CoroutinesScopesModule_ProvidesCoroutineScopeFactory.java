/*
 * Builds a CoroutineScope from a dispatcher that is resolved only when get() runs, and passes it
 * to the scopes module's INSTANCE. Unlike the no-argument factories, this one keeps a provider, so
 * create() makes a new factory each time.
 */
package com.solrotix.fantasy.application.injection.player;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Which dispatcher arrives depends on the provider passed to create(); this class does not
   * choose it.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private CoroutinesScopesModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static CoroutinesScopesModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CoroutinesScopesModule_ProvidesCoroutineScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher defaultDispatcher) {
    CoroutineScope scope = CoroutinesScopesModule.INSTANCE.providesCoroutineScope(defaultDispatcher);
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  @Override
  public CoroutineScope get() {
    // Resolves the dispatcher and calls the module on every call.
    return providesCoroutineScope(defaultDispatcherProvider.get());
  }
}
