/*
 * Supplies the insights pipeline Domain by passing a StringHelper, taken from
 * stringHelperProvider, to the module's provideInsightsPipelineDomain. create builds the factory.
 * get() resolves the helper on each call and uses the static helper method, which rejects a null
 * Domain.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.insights.core.pipeline.Domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideInsightsPipelineDomainFactory implements Factory<Domain> {
  private final TelxModule module;

  private final Provider<StringHelper> stringHelperProvider;

  private TelxModule_ProvideInsightsPipelineDomainFactory(TelxModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public Domain get() {
    // Resolves the StringHelper anew on every call; no Domain is kept by this class.
    return provideInsightsPipelineDomain(module, stringHelperProvider.get());
  }

  public static TelxModule_ProvideInsightsPipelineDomainFactory create(TelxModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new TelxModule_ProvideInsightsPipelineDomainFactory(module, stringHelperProvider);
  }

  /**
   * Static, so a caller with a ready StringHelper can obtain the Domain without building the
   * factory.
   */
  public static Domain provideInsightsPipelineDomain(TelxModule instance,
      StringHelper stringHelper) {
    Domain domain = instance.provideInsightsPipelineDomain(stringHelper);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(domain);
    return domain;
  }
}
