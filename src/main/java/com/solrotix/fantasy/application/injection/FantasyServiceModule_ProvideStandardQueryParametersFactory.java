/*
 * Supplies the StandardQueryParameters returned by the no-argument
 * module.provideStandardQueryParameters. Each get() calls the module again and null-checks the
 * value, and the factory keeps only the module.
 */
package com.solrotix.fantasy.application.injection;

import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.StandardQueryParameters;

public final class FantasyServiceModule_ProvideStandardQueryParametersFactory implements Factory<StandardQueryParameters> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideStandardQueryParametersFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public StandardQueryParameters get() {
    StandardQueryParameters provided = module.provideStandardQueryParameters();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
