/*
 * Supplies the AdobePassRepository binding by calling
 * FantasyPlayerModule.provideNoOpAccountRepository on the module given to create(), with a null
 * check.
 */
package com.solrotix.fantasy.application.injection.player;

import com.solrotix.auth.adobe.core.repository.AdobePassRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The declared type is AdobePassRepository, so anything injecting that type through this factory
 * gets whatever provideNoOpAccountRepository returns.
 */
public final class FantasyPlayerModule_ProvideNoOpAccountRepositoryFactory implements Factory<AdobePassRepository> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvideNoOpAccountRepositoryFactory(FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvideNoOpAccountRepositoryFactory create(
      FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvideNoOpAccountRepositoryFactory(module);
  }

  public static AdobePassRepository provideNoOpAccountRepository(FantasyPlayerModule instance) {
    AdobePassRepository repository = instance.provideNoOpAccountRepository();
    // A null from the module fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public AdobePassRepository get() {
    return provideNoOpAccountRepository(module);
  }
}
