/*
 * Supplies a BreadCrumber drawn from the container's dependencies. get() resolves a
 * FullscreenDmpContainerDependencies and asks the module for the BreadCrumber, passing those
 * dependencies in. create() wraps a module and a dependencies provider. provideBreadCrumber is the
 * entry point for callers that already hold the dependencies.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpTelxModule_ProvideBreadCrumberFactory implements Factory<BreadCrumber> {
  private final FullscreenDmpTelxModule module;

  private final Provider<FullscreenDmpContainerDependencies> dependenciesProvider;

  private FullscreenDmpTelxModule_ProvideBreadCrumberFactory(FullscreenDmpTelxModule module,
      Provider<FullscreenDmpContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BreadCrumber get() {
    // The dependencies are resolved on each call and nothing is stored, so repeated calls repeat
    // both the lookup and the module call.
    return provideBreadCrumber(module, dependenciesProvider.get());
  }

  public static FullscreenDmpTelxModule_ProvideBreadCrumberFactory create(
      FullscreenDmpTelxModule module, Provider<FullscreenDmpContainerDependencies> dependenciesProvider) {
    return new FullscreenDmpTelxModule_ProvideBreadCrumberFactory(module, dependenciesProvider);
  }

  public static BreadCrumber provideBreadCrumber(FullscreenDmpTelxModule module,
      FullscreenDmpContainerDependencies dependencies) {
    // The module's result is always passed to Preconditions.checkNotNullFromProvides before it
    // reaches callers.
    BreadCrumber breadCrumber = module.provideBreadCrumber(dependencies);
    Preconditions.checkNotNullFromProvides(breadCrumber);
    return breadCrumber;
  }
}
