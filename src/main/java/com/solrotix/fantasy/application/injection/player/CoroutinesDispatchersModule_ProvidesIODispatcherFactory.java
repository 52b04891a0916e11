/*
 * Works like the default-dispatcher factory, but for the IO dispatcher: the stateless factory is a
 * lazily created singleton, and each get() asks the module's INSTANCE again.
 */
package com.solrotix.fantasy.application.injection.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  public static CoroutinesDispatchersModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIODispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesDispatchersModule.INSTANCE.providesIODispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which the JVM initialises once and thread-safely.
     */
    static final CoroutinesDispatchersModule_ProvidesIODispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesIODispatcherFactory();
  }
}
