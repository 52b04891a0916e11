/*
 * Supplies the ApplicationViewModelStoreOwner by delegating to FantasyApplicationModule and
 * failing fast if the module yields null.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.application.ApplicationViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideViewModelStoreOwnerFactory implements Factory<ApplicationViewModelStoreOwner> {
  /**
   * Held only to call provideViewModelStoreOwner() later; create() is the sole way to set it,
   * since the constructor is private.
   */
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideViewModelStoreOwnerFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationViewModelStoreOwner get() {
    return provideViewModelStoreOwner(module);
  }

  public static FantasyApplicationModule_ProvideViewModelStoreOwnerFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideViewModelStoreOwnerFactory(module);
  }

  public static ApplicationViewModelStoreOwner provideViewModelStoreOwner(
      FantasyApplicationModule instance) {
    // The module result is handed to Preconditions.checkNotNullFromProvides and then returned
    // unchanged.
    ApplicationViewModelStoreOwner provideViewModelStoreOwner = instance.provideViewModelStoreOwner();
    // A null owner stops here with a NullPointerException instead of reaching whatever requested
    // the owner.
    Preconditions.checkNotNullFromProvides(provideViewModelStoreOwner);
    return provideViewModelStoreOwner;
  }
}
