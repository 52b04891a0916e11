/*
 * Dagger factory for WizardViewModelFactory that hands the new object its state manager and
 * signpost manager as Lazy wrappers, not as resolved instances.
 */
package com.evtetec.wizard.viewmodel;

import com.evtetec.wizard.di.WizardStateManager;
import com.solrotix.framework.insights.signpostmanager.SignpostManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WizardViewModelFactory_Factory implements Factory<WizardViewModelFactory> {
  private final Provider<SignpostManager> signpostManagerProvider;

  private final Provider<WizardStateManager> stateManagerProvider;

  private WizardViewModelFactory_Factory(Provider<WizardStateManager> stateManagerProvider,
      Provider<SignpostManager> signpostManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.signpostManagerProvider = signpostManagerProvider;
  }

  @Override
  public WizardViewModelFactory get() {
    // DoubleCheck.lazy postpones each provider's get until its Lazy is first read and then keeps
    // that value. Building a factory therefore resolves neither dependency, and each factory gets
    // its own pair of Lazies.
    return newInstance(DoubleCheck.lazy(stateManagerProvider), DoubleCheck.lazy(signpostManagerProvider));
  }

  public static WizardViewModelFactory_Factory create(
      Provider<WizardStateManager> stateManagerProvider,
      Provider<SignpostManager> signpostManagerProvider) {
    return new WizardViewModelFactory_Factory(stateManagerProvider, signpostManagerProvider);
  }

  /**
   * Accepts ready Lazies, so a caller can build the factory without going through providers.
   */
  public static WizardViewModelFactory newInstance(Lazy<WizardStateManager> stateManagerLazy,
      Lazy<SignpostManager> signpostManagerLazy) {
    return new WizardViewModelFactory(stateManagerLazy, signpostManagerLazy);
  }
}
