/*
 * Supplies a TelxReceiver by handing a SessionTelxBuilder, taken from sessionTelxBuilderProvider,
 * to the module's provideFantasySessionReceiver. create builds the factory. get() resolves the
 * builder on every call and delegates to the static helper, which checks the result for null.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideFantasySessionReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  /**
   * The only dependency; its single SessionTelxBuilder is the whole input of the receiver.
   */
  private final Provider<SessionTelxBuilder> sessionTelxBuilderProvider;

  private TelxModule_ProvideFantasySessionReceiverFactory(TelxModule module,
      Provider<SessionTelxBuilder> sessionTelxBuilderProvider) {
    this.module = module;
    this.sessionTelxBuilderProvider = sessionTelxBuilderProvider;
  }

  @Override
  public TelxReceiver get() {
    // Nothing is cached here, so every call resolves the builder and asks the module for a
    // receiver again.
    return provideFantasySessionReceiver(module, sessionTelxBuilderProvider.get());
  }

  public static TelxModule_ProvideFantasySessionReceiverFactory create(TelxModule module,
      Provider<SessionTelxBuilder> sessionTelxBuilderProvider) {
    return new TelxModule_ProvideFantasySessionReceiverFactory(module, sessionTelxBuilderProvider);
  }

  public static TelxReceiver provideFantasySessionReceiver(TelxModule instance,
      SessionTelxBuilder sessionTelxBuilderProvider) {
    TelxReceiver receiver = instance.provideFantasySessionReceiver(sessionTelxBuilderProvider);
    // A null receiver from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
