/*
 * Supplies the playlist's media sources as an ArrayList. Each get() passes the arguments Bundle
 * from its provider to FullscreenPlayerMviModule.providePlaylistContent.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import android.os.Bundle;

import com.evtetec.player.data.MediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * The binding type is the concrete ArrayList<MediaSource>, so consumers must ask for that exact
 * type.
 */
public final class FullscreenPlayerMviModule_ProvidePlaylistContentFactory implements Factory<ArrayList<MediaSource>> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvidePlaylistContentFactory(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ArrayList<MediaSource> get() {
    return providePlaylistContent(module, argumentsProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvidePlaylistContentFactory create(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenPlayerMviModule_ProvidePlaylistContentFactory(module, argumentsProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#providePlaylistContent(Bundle)}. */
  public static ArrayList<MediaSource> providePlaylistContent(
      FullscreenPlayerMviModule instance, Bundle arguments) {
    // A null from the module raises NullPointerException here. An empty list is not null, so it
    // passes through unchanged.
    return Preconditions.checkNotNull(
        instance.providePlaylistContent(arguments),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
