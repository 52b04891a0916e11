/*
 * Dagger factory that supplies the playlist as an ArrayList of MediaSource by passing the Bundle
 * from argumentsProvider to FullscreenDmpMviModule.providePlaylistContent. get resolves the Bundle
 * and calls the module each time, so every injection receives whatever list the module returns for
 * it.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.MediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

public final class FullscreenDmpMviModule_ProvidePlaylistContentFactory implements Factory<ArrayList<MediaSource>> {
  private final FullscreenDmpMviModule module;

  private final Provider<Bundle> argumentsProvider;

  private FullscreenDmpMviModule_ProvidePlaylistContentFactory(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ArrayList<MediaSource> get() {
    return providePlaylistContent(module, argumentsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvidePlaylistContentFactory create(
      FullscreenDmpMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenDmpMviModule_ProvidePlaylistContentFactory(module, argumentsProvider);
  }

  public static ArrayList<MediaSource> providePlaylistContent(FullscreenDmpMviModule instance,
      Bundle arguments) {
    ArrayList<MediaSource> playlistContent = instance.providePlaylistContent(arguments);
    // Only a null list is rejected, with a NullPointerException; an empty list passes through
    // unchanged.
    Preconditions.checkNotNullFromProvides(playlistContent);
    return playlistContent;
  }
}
