/*
 * Supplies a VideoPlaylistConfiguration to the dependency graph by forwarding both the instance
 * get() and the static helper to one FantasyApplicationModule method and rejecting a null result.
 */
package com.solrotix.fantasy.application.injection;

import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideVideoPlaylistConfigurationFactory implements Factory<VideoPlaylistConfiguration> {
  /**
   * Module whose provideVideoPlaylistConfiguration() is called on every get(); it is fixed at
   * construction through create().
   */
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideVideoPlaylistConfigurationFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public VideoPlaylistConfiguration get() {
    // Nothing is cached here, so each get() asks the module again, and reuse of one configuration
    // object depends only on what that module method returns.
    return provideVideoPlaylistConfiguration(module);
  }

  public static FantasyApplicationModule_ProvideVideoPlaylistConfigurationFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideVideoPlaylistConfigurationFactory(module);
  }

  public static VideoPlaylistConfiguration provideVideoPlaylistConfiguration(
      FantasyApplicationModule instance) {
    // The module method's result is passed to Preconditions.checkNotNullFromProvides before being
    // returned, and the caller gets that same reference.
    VideoPlaylistConfiguration videoPlayListConfiguration = instance.provideVideoPlaylistConfiguration();
    Preconditions.checkNotNullFromProvides(videoPlayListConfiguration);
    return videoPlayListConfiguration;
  }
}
