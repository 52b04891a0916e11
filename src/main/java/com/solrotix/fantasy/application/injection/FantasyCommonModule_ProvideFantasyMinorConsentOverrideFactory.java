/*
 * Supplies a FantasyMinorConsentOverride that FantasyCommonModule derives from the
 * FantasyServiceSubcomponent. get() resolves the subcomponent provider at call time and forwards
 * the value to the static provideFantasyMinorConsentOverride, which calls the module and checks
 * the result for null.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.application.privacy.FantasyMinorConsentOverride;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideFantasyMinorConsentOverrideFactory implements Factory<FantasyMinorConsentOverride> {
  private final FantasyCommonModule module;

  private final Provider<FantasyServiceSubcomponent> fantasyServiceSubcomponentProvider;

  private FantasyCommonModule_ProvideFantasyMinorConsentOverrideFactory(
      FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> fantasyServiceSubcomponentProvider) {
    this.module = module;
    this.fantasyServiceSubcomponentProvider = fantasyServiceSubcomponentProvider;
  }

  @Override
  public FantasyMinorConsentOverride get() {
    // The subcomponent is fetched again on each call and no override is retained, so each get()
    // runs the module method anew.
    return provideFantasyMinorConsentOverride(module, fantasyServiceSubcomponentProvider.get());
  }

  public static FantasyCommonModule_ProvideFantasyMinorConsentOverrideFactory create(
      FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> fantasyServiceSubcomponentProvider) {
    return new FantasyCommonModule_ProvideFantasyMinorConsentOverrideFactory(module, fantasyServiceSubcomponentProvider);
  }

  public static FantasyMinorConsentOverride provideFantasyMinorConsentOverride(
      FantasyCommonModule instance,
      FantasyServiceSubcomponent fantasyServiceSubcomponent) {
    FantasyMinorConsentOverride override = instance.provideFantasyMinorConsentOverride(fantasyServiceSubcomponent);
    // Throws NullPointerException if the module yields null, so the returned override is never
    // null.
    Preconditions.checkNotNullFromProvides(override);
    return override;
  }
}
