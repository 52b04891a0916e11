/*
 * Supplies AppCoroutineDispatchers from the scopes module's static INSTANCE, with no inputs and no
 * state, so create() always returns the same holder-held factory.
 */
package com.solrotix.fantasy.application.injection.player;

import com.solrotix.coroutines.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  public static CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCoroutineDispatchers providesAppCoroutineDispatchers() {
    AppCoroutineDispatchers dispatchers = CoroutinesScopesModule.INSTANCE.providesAppCoroutineDispatchers();
    // A null from the module stops here with a NullPointerException instead of leaking into
    // dependants.
    Preconditions.checkNotNullFromProvides(dispatchers);
    return dispatchers;
  }

  @Override
  public AppCoroutineDispatchers get() {
    // Nothing is cached here: each call goes back to the module.
    return providesAppCoroutineDispatchers();
  }

  public static final class InstanceHolder {
    static final CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory INSTANCE = new CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory();
  }
}
