/*
 * Supplies OptOutFallbackValues by asking MarketingPrivacyModule for them. The factory takes no
 * providers, so get simply forwards the stored module to the static provideOptOutFallbackValues,
 * which rejects a null result.
 */
package com.evtetec.marketingprivacy.injection;

import com.solrotix.dataprivacy.model.OptOutFallbackValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingPrivacyModule_ProvideOptOutFallbackValuesFactory implements Factory<OptOutFallbackValues> {
  /**
   * The only dependency of this factory; the fallback values come entirely from the module.
   */
  private final MarketingPrivacyModule module;

  private MarketingPrivacyModule_ProvideOptOutFallbackValuesFactory(MarketingPrivacyModule module) {
    this.module = module;
  }

  @Override
  public OptOutFallbackValues get() {
    // Every get call invokes the module again, and nothing is cached here.
    return provideOptOutFallbackValues(module);
  }

  public static MarketingPrivacyModule_ProvideOptOutFallbackValuesFactory create(
      MarketingPrivacyModule module) {
    return new MarketingPrivacyModule_ProvideOptOutFallbackValuesFactory(module);
  }

  public static OptOutFallbackValues provideOptOutFallbackValues(
      MarketingPrivacyModule instance) {
    OptOutFallbackValues optOutFallbackValues = instance.provideOptOutFallbackValues();
    // The module result goes through Preconditions.checkNotNullFromProvides before it is handed
    // out.
    Preconditions.checkNotNullFromProvides(optOutFallbackValues);
    return optOutFallbackValues;
  }
}
