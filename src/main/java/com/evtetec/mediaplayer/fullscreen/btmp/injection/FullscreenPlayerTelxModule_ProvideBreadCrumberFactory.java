/*
 * Supplies a BreadCrumber from the Telx module, which builds it from container dependencies
 * reached through an injected provider. get() delegates through the static provideBreadCrumber,
 * which rejects a null result.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideBreadCrumberFactory implements dagger.internal.Factory<BreadCrumber> {
  private final FullscreenPlayerTelxModule module;

  /**
   * FullscreenPlayerContainerDependencies is the only input, and because it comes from a provider
   * it is looked up on each get() call rather than at construction.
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
    return new FullscreenPlayerTelxModule_ProvideBreadCrumberFactory(module, dependenciesProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static BreadCrumber provideBreadCrumber(FullscreenPlayerTelxModule instance,
      FullscreenPlayerContainerDependencies dependencies) {
    BreadCrumber crumber = instance.provideBreadCrumber(dependencies);
    // Preconditions.checkNotNullFromProvides is applied to the crumber before it is returned.
    Preconditions.checkNotNullFromProvides(crumber);
    return crumber;
  }
}
