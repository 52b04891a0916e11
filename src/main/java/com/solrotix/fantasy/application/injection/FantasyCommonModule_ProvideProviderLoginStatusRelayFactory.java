/*
 * Supplies a TveAccountRepository binding from
 * FantasyCommonModule.provideProviderLoginStatusRelay, a method that takes no arguments. get()
 * delegates to the static method, which throws NullPointerException when the module returns null.
 * No instance is cached, so each get() calls the module again.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.watch.sdk.TveAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideProviderLoginStatusRelayFactory implements Factory<TveAccountRepository> {
  private final FantasyCommonModule module;

  public FantasyCommonModule_ProvideProviderLoginStatusRelayFactory(FantasyCommonModule module) {
    this.module = module;
  }

  @Override
  public TveAccountRepository get() {
    // With no dependencies to resolve, get() is a single module call.
    return provideProviderLoginStatusRelay(module);
  }

  public static FantasyCommonModule_ProvideProviderLoginStatusRelayFactory create(
      FantasyCommonModule module) {
    return new FantasyCommonModule_ProvideProviderLoginStatusRelayFactory(module);
  }

  public static TveAccountRepository provideProviderLoginStatusRelay(FantasyCommonModule instance) {
    TveAccountRepository relay = instance.provideProviderLoginStatusRelay();
    Preconditions.checkNotNullFromProvides(relay);
    return relay;
  }
}
