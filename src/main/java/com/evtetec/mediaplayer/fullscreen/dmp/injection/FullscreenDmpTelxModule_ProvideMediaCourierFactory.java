/*
 * Supplies the media Courier. get() resolves the container dependencies and asks the module for
 * the media courier built from them. It takes the same input as the parent-courier factory, and
 * both return the plain Courier type, so the two are told apart only by which factory the
 * component wires in.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpTelxModule_ProvideMediaCourierFactory implements Factory<Courier> {
  private final FullscreenDmpTelxModule module;

  /**
   * Resolved only inside get(), so building this factory does not touch the dependencies object.
   */
  private final Provider<FullscreenDmpContainerDependencies> dependenciesProvider;

  private FullscreenDmpTelxModule_ProvideMediaCourierFactory(FullscreenDmpTelxModule module,
      Provider<FullscreenDmpContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public Courier get() {
    return provideMediaCourier(module, dependenciesProvider.get());
  }

  public static FullscreenDmpTelxModule_ProvideMediaCourierFactory create(
      FullscreenDmpTelxModule module, Provider<FullscreenDmpContainerDependencies> dependenciesProvider) {
    return new FullscreenDmpTelxModule_ProvideMediaCourierFactory(module, dependenciesProvider);
  }

  public static Courier provideMediaCourier(FullscreenDmpTelxModule module,
      FullscreenDmpContainerDependencies dependencies) {
    // The module decides which courier is taken from the dependencies. Its result always passes
    // through Preconditions.checkNotNullFromProvides before it is returned.
    Courier courier = module.provideMediaCourier(dependencies);
    // If the module returns null, this throws instead of handing null to whatever injected a
    // Courier.
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
