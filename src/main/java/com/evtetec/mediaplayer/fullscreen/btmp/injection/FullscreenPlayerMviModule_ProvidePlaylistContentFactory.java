/*
 * Supplies the playlist as an ArrayList of MediaSource, which the module builds from an arguments
 * Bundle and which is null-checked before it is handed out. get() fetches the Bundle and delegates
 * through the static providePlaylistContent.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.MediaSource;

import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvidePlaylistContentFactory implements dagger.internal.Factory<ArrayList<MediaSource>> {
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

  /**
   * Only null is rejected, so an empty list passes the check. The reference the module returned is
   * handed back rather than a copy, so changes to it are seen by anyone else holding it.
   */
  public static ArrayList<MediaSource> providePlaylistContent(FullscreenPlayerMviModule instance,
      Bundle arguments) {
    ArrayList<MediaSource> list = instance.providePlaylistContent(arguments);
    // Preconditions.checkNotNullFromProvides is applied to the list before it is returned.
    Preconditions.checkNotNullFromProvides(list);
    return list;
  }
}
