/*
 * Supplies a MediaPlayerContextBuilder by calling
 * FullscreenPlayerTelxModule.provideMediaPlayerContextBuilder, which takes no inputs.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory implements Factory<MediaPlayerContextBuilder> {
  private final FullscreenPlayerTelxModule module;

  public FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory(
      FullscreenPlayerTelxModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerContextBuilder get() {
    return provideMediaPlayerContextBuilder(module);
  }

  public static FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory create(
      FullscreenPlayerTelxModule module) {
    return new FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory(module);
  }

  /** Proxies {@link FullscreenPlayerTelxModule#provideMediaPlayerContextBuilder()}. */
  public static MediaPlayerContextBuilder provideMediaPlayerContextBuilder(
      FullscreenPlayerTelxModule instance) {
    // A null builder raises NullPointerException here. Each get() calls the module again, so reuse
    // of one builder rests on the binding's scope.
    return Preconditions.checkNotNull(
        instance.provideMediaPlayerContextBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
