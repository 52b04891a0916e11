/*
 * Supplies a BreadCrumber taken from FullscreenPlayerContainerDependencies. Each get() resolves
 * the dependencies from its provider and passes them to
 * FullscreenPlayerTelxModule.provideBreadCrumber.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideBreadCrumberFactory implements Factory<BreadCrumber> {
  private final FullscreenPlayerTelxModule module;

  /**
   * Container-level dependencies handed in from outside. Each get() asks this provider again.
   */
  private final Provider<FullscreenPlayerContainerDependencies> dependenciesProvider;

  public FullscreenPlayerTelxModule_ProvideBreadCrumberFactory(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BreadCrumber get() {
    return provideBreadCrumber(module, dependenciesProvider.get());
  }

  public static FullscreenPlayerTelxModule_ProvideBreadCrumberFactory create(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider) {
    return new FullscreenPlayerTelxModule_ProvideBreadCrumberFactory(
        module, dependenciesProvider);
  }

  /** Proxies {@link FullscreenPlayerTelxModule#provideBreadCrumber(FullscreenPlayerContainerDependencies)}. */
  public static BreadCrumber provideBreadCrumber(
      FullscreenPlayerTelxModule instance, FullscreenPlayerContainerDependencies dependencies) {
    // A null BreadCrumber from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBreadCrumber(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
