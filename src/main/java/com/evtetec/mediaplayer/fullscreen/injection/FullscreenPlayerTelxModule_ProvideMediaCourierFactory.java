/*
 * Supplies a Courier built from two inputs: the container dependencies and a
 * MediaPlayerContextBuilder. get() resolves both in that order and passes them to
 * FullscreenPlayerTelxModule.provideMediaCourier. Both this and the parent-courier factory yield
 * the Courier type; here they are told apart only by the module method each one calls.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideMediaCourierFactory implements Factory<Courier> {
  private final FullscreenPlayerTelxModule module;

  private final Provider<FullscreenPlayerContainerDependencies> dependenciesProvider;

  /**
   * Resolved on every get(). Whether this builder is the same one handed to the initial-intent
   * factory depends on its binding scope.
   */
  private final Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider;

  public FullscreenPlayerTelxModule_ProvideMediaCourierFactory(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.mediaPlayerContextBuilderProvider = mediaPlayerContextBuilderProvider;
  }

  @Override
  public Courier get() {
    // Dependencies are resolved before the context builder. If either provider throws, the module
    // method is never called.
    return provideMediaCourier(
        module, dependenciesProvider.get(), mediaPlayerContextBuilderProvider.get());
  }

  public static FullscreenPlayerTelxModule_ProvideMediaCourierFactory create(
      FullscreenPlayerTelxModule module,
      Provider<FullscreenPlayerContainerDependencies> dependenciesProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    return new FullscreenPlayerTelxModule_ProvideMediaCourierFactory(
        module, dependenciesProvider, mediaPlayerContextBuilderProvider);
  }

  /** Proxies {@link FullscreenPlayerTelxModule#provideMediaCourier(FullscreenPlayerContainerDependencies, MediaPlayerContextBuilder)}. */
  public static Courier provideMediaCourier(
      FullscreenPlayerTelxModule instance,
      FullscreenPlayerContainerDependencies dependencies,
      MediaPlayerContextBuilder mediaPlayerContextBuilder) {
    // Only the resulting Courier is null-checked; a null input passes through to the module.
    return Preconditions.checkNotNull(
        instance.provideMediaCourier(dependencies, mediaPlayerContextBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
