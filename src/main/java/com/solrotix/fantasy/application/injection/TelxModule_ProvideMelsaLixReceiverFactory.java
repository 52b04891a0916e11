/*
 * Dagger factory that produces MelsaLixReceiver instances, fed by a provider of
 * MelsaLixReceiverInitializeDataProvider. Each get() resolves the init-data provider first, passes
 * it as the receiver's only constructor argument, then applies Dagger's null check.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.melsalix.MelsaLixReceiver;
import com.evtetec.melsalix.MelsaLixReceiverInitializeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory that builds a new MelsaLixReceiver on every get() from the injected init data.
 */
public final class TelxModule_ProvideMelsaLixReceiverFactory implements Factory {
  public final TelxModule module;

  /**
   * Queried on every get(), so each receiver gets whatever instance this binding yields at that
   * moment.
   */
  public final Provider<MelsaLixReceiverInitializeDataProvider> dataProvider;

  public TelxModule_ProvideMelsaLixReceiverFactory(TelxModule module,
      Provider<MelsaLixReceiverInitializeDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    MelsaLixReceiverInitializeDataProvider initializeDataProvider = dataProvider.get();
    MelsaLixReceiver receiver = new MelsaLixReceiver(initializeDataProvider);
    Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
    // Returned as Object because the raw Factory type has no element type; callers cast to
    // MelsaLixReceiver.
    return receiver;
  }
}
