/*
 * Supplies the Moshi JSON instance by calling MarketingPrivacyModule.provideMoshi, which takes no
 * inputs. get forwards to the static provideMoshi, and Dagger's Preconditions there throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.marketingprivacy.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingPrivacyModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final MarketingPrivacyModule module;

  private MarketingPrivacyModule_ProvideMoshiFactory(MarketingPrivacyModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static MarketingPrivacyModule_ProvideMoshiFactory create(MarketingPrivacyModule module) {
    return new MarketingPrivacyModule_ProvideMoshiFactory(module);
  }

  /**
   * Each call asks the module again; any reuse of one Moshi is left to the module or to scoping.
   */
  public static Moshi provideMoshi(MarketingPrivacyModule instance) {
    Moshi moshi = instance.provideMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }
}
