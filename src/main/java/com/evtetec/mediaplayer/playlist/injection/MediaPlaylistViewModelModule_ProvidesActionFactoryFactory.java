/*
 * Provides a MediaPlaylistActionFactory by calling
 * MediaPlaylistViewModelModule.providesActionFactory and refusing null. get() forwards the stored
 * module to the static providesActionFactory, so the wrapper and the static method behave alike;
 * create gives a static way to build the wrapper.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlaylistViewModelModule_ProvidesActionFactoryFactory implements Factory<MediaPlaylistActionFactory> {
  public final MediaPlaylistViewModelModule module;

  public MediaPlaylistViewModelModule_ProvidesActionFactoryFactory(MediaPlaylistViewModelModule module) {
    this.module = module;
  }

  @Override
  public MediaPlaylistActionFactory get() {
    // No result is stored, so each call asks the module for its factory again.
    return providesActionFactory(module);
  }

  public static MediaPlaylistViewModelModule_ProvidesActionFactoryFactory create(MediaPlaylistViewModelModule module) {
    return new MediaPlaylistViewModelModule_ProvidesActionFactoryFactory(module);
  }

  public static MediaPlaylistActionFactory providesActionFactory(MediaPlaylistViewModelModule module) {
    MediaPlaylistActionFactory factory = module.providesActionFactory();
    // A null from the module throws NullPointerException here rather than at first use in the
    // playlist code.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
