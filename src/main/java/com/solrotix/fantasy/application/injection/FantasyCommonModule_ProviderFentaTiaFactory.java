/*
 * Raw Dagger factory that supplies a FentatiaPurchaseProvider taken from a
 * FantasyServiceSubcomponent. Each get() fetches the subcomponent from its provider and calls
 * getPurchaseProvider on it, so whether callers share one purchase provider depends on how that
 * subcomponent and its binding are scoped.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.purchase.FentatiaPurchaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProviderFentaTiaFactory implements Factory {
  public final FantasyCommonModule module;

  public final Provider<FantasyServiceSubcomponent> subcomponentProvider;

  public FantasyCommonModule_ProviderFentaTiaFactory(FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public Object get() {
    FantasyServiceSubcomponent subcomponent = subcomponentProvider.get();
    FentatiaPurchaseProvider purchaseProvider = subcomponent.getPurchaseProvider();
    // A null from the subcomponent stops here with the non-@Nullable message rather than reaching
    // injection sites.
    Preconditions.checkNotNull(purchaseProvider, "Cannot return null from a non-@Nullable @Provides method");
    return purchaseProvider;
  }
}
