/*
 * Supplies the parent Courier. get() resolves the container dependencies and asks the module for
 * the parent courier from them. It has the same shape and input as the media-courier factory, and
 * only the module method it calls differs. Swapping the two factories would therefore hand one
 * courier where the other is expected, with no type error.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpTelxModule_ProvideParentCourierFactory implements Factory<Courier> {
  private final FullscreenDmpTelxModule module;

  private final Provider<FullscreenDmpContainerDependencies> dependenciesProvider;

  private FullscreenDmpTelxModule_ProvideParentCourierFactory(FullscreenDmpTelxModule module,
      Provider<FullscreenDmpContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public Courier get() {
    // A new dependencies lookup happens on every call; the class keeps no state besides the module
    // and the provider.
    return provideParentCourier(module, dependenciesProvider.get());
  }

  public static FullscreenDmpTelxModule_ProvideParentCourierFactory create(
      FullscreenDmpTelxModule module, Provider<FullscreenDmpContainerDependencies> dependenciesProvider) {
    return new FullscreenDmpTelxModule_ProvideParentCourierFactory(module, dependenciesProvider);
  }

  public static Courier provideParentCourier(FullscreenDmpTelxModule module,
      FullscreenDmpContainerDependencies dependencies) {
    // The courier the module picks always goes through Preconditions.checkNotNullFromProvides
    // before it is returned.
    Courier courier = module.provideParentCourier(dependencies);
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
