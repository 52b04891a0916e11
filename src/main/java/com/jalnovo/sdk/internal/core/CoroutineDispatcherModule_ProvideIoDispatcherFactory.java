/*
 * Supplies a CoroutineDispatcher for dependency injection by delegating to
 * CoroutineDispatcherModule.provideIoDispatcher and rejecting a null result. Callers can use the
 * static helper with any module, or call get() on a factory instance that is bound to one module.
 */
package com.jalnovo.sdk.internal.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineDispatcherModule module;

  public CoroutineDispatcherModule_ProvideIoDispatcherFactory(CoroutineDispatcherModule module) {
    this.module = module;
  }

  public static CoroutineDispatcherModule_ProvideIoDispatcherFactory create(
      CoroutineDispatcherModule module) {
    return new CoroutineDispatcherModule_ProvideIoDispatcherFactory(module);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws if the module returns null, so a caller never
   * receives a null dispatcher. Nothing is cached here, so each call asks the module again.
   */
  public static CoroutineDispatcher provideIoDispatcher(CoroutineDispatcherModule module) {
    CoroutineDispatcher dispatcher = module.provideIoDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }
}
