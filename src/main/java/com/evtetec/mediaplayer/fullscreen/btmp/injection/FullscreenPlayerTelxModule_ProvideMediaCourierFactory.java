/*
 * Supplies the Courier that the Telx module builds from the container dependencies and a
 * MediaPlayerContextBuilder, both reached through injected providers. get() routes through the
 * static provideMediaCourier, which null-checks the module's result. The initial intent factory in
 * this package takes a provider of the same MediaPlayerContextBuilder type.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideMediaCourierFactory implements dagger.internal.Factory<Courier> {
  private final FullscreenPlayerTelxModule module;

  private final Provider<FullscreenPlayerContainerDependencies> dependenciesProvider;

  /**
   * This provider is resolved only when get() runs, after the dependencies provider. If the
   * dependencies provider throws, this one is never asked.
   */
  private final Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider;

  public FullscreenPlayerTelxModule_ProvideMediaCourierFactory(FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.mediaPlayerContextBuilderProvider = mediaPlayerContextBuilderProvider;
  }

  @Override
  public Courier get() {
    return provideMediaCourier(module, dependenciesProvider.get(), mediaPlayerContextBuilderProvider.get());
  }

  public static FullscreenPlayerTelxModule_ProvideMediaCourierFactory create(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    return new FullscreenPlayerTelxModule_ProvideMediaCourierFactory(module, dependenciesProvider, mediaPlayerContextBuilderProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException rather than
   * passing null on.
   */
  public static Courier provideMediaCourier(FullscreenPlayerTelxModule instance,
      FullscreenPlayerContainerDependencies dependencies,
      MediaPlayerContextBuilder mediaPlayerContextBuilder) {
    Courier courier = instance.provideMediaCourier(dependencies, mediaPlayerContextBuilder);
    // Preconditions.checkNotNullFromProvides is applied to the Courier before it is returned. This
    // Courier type is what the fullscreen router factory consumes.
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
