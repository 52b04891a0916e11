/*
 * Hands out the ProviderLoginStatusRelay returned by the no-argument
 * module.provideProviderLoginStatusRelay. Every get() calls that method again and checks the relay
 * for null, so any sharing of one relay rests with the module.
 */
package com.solrotix.fantasy.application.injection;

import unnamed.Factory;
import unnamed.Preconditions;
import com.solrotix.watchsdk.ProviderLoginStatusRelay;

public final class FantasyServiceModule_ProvideProviderLoginStatusRelayFactory implements Factory<ProviderLoginStatusRelay> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideProviderLoginStatusRelayFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public ProviderLoginStatusRelay get() {
    ProviderLoginStatusRelay provided = module.provideProviderLoginStatusRelay();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
