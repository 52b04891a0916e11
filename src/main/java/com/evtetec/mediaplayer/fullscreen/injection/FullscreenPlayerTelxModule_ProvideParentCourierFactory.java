/*
 * Supplies a Courier taken from FullscreenPlayerContainerDependencies through
 * FullscreenPlayerTelxModule.provideParentCourier. Each get() resolves the dependencies again
 * before calling the module.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideParentCourierFactory implements Factory<Courier> {
  private final FullscreenPlayerTelxModule module;

  /**
   * The only input. Unlike the media-courier factory, no MediaPlayerContextBuilder is involved in
   * producing this Courier.
   */
  private final Provider<FullscreenPlayerContainerDependencies> dependenciesProvider;

  public FullscreenPlayerTelxModule_ProvideParentCourierFactory(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public Courier get() {
    return provideParentCourier(module, dependenciesProvider.get());
  }

  public static FullscreenPlayerTelxModule_ProvideParentCourierFactory create(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider) {
    return new FullscreenPlayerTelxModule_ProvideParentCourierFactory(
        module, dependenciesProvider);
  }

  /** Proxies {@link FullscreenPlayerTelxModule#provideParentCourier(FullscreenPlayerContainerDependencies)}. */
  public static Courier provideParentCourier(
      FullscreenPlayerTelxModule instance, FullscreenPlayerContainerDependencies dependencies) {
    // A null Courier from the module raises NullPointerException with this message, so injection
    // fails here rather than at first use.
    return Preconditions.checkNotNull(
        instance.provideParentCourier(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
