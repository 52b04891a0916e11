/*
 * Creates the ClosedCaptionsManager by passing the current AppCompatActivity and a
 * VideoPlaybackManager to DisneyMediaPlayerMviModule.provideClosedCaptionsManager(). The module is
 * bound once at construction, and the activity and playback manager are looked up from their
 * providers only when get() runs. Nothing is cached here, so each get() calls the module again.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideClosedCaptionsManagerFactory implements Factory<com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager> {
  private final DisneyMediaPlayerMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Playback manager taken from this provider on every get(); the factory keeps no reference to
   * the instance it receives.
   */
  private final Provider<com.solrotix.dss.player.manager.VideoPlaybackManager> videoPlaybackManagerProvider;

  public DisneyMediaPlayerMviModule_ProvideClosedCaptionsManagerFactory(
      DisneyMediaPlayerMviModule module, Provider<AppCompatActivity> activityProvider,
      Provider<com.solrotix.dss.player.manager.VideoPlaybackManager> videoPlaybackManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.videoPlaybackManagerProvider = videoPlaybackManagerProvider;
  }

  @Override
  public com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager get() {
    // A null from the module throws a NullPointerException with this message before anything
    // receives it.
    return Preconditions.checkNotNull(
        module.provideClosedCaptionsManager(activityProvider.get(), videoPlaybackManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisneyMediaPlayerMviModule_ProvideClosedCaptionsManagerFactory create(
      DisneyMediaPlayerMviModule module, Provider<AppCompatActivity> activityProvider,
      Provider<com.solrotix.dss.player.manager.VideoPlaybackManager> videoPlaybackManagerProvider) {
    return new DisneyMediaPlayerMviModule_ProvideClosedCaptionsManagerFactory(module, activityProvider, videoPlaybackManagerProvider);
  }

  /** Proxies {@code provideClosedCaptionsManager} on the module. */
  public static com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager provideClosedCaptionsManager(
      DisneyMediaPlayerMviModule instance, AppCompatActivity activity,
      com.solrotix.dss.player.manager.VideoPlaybackManager videoPlaybackManager) {
    // Same module call and null check as get(), with the arguments supplied directly.
    return Preconditions.checkNotNull(
        instance.provideClosedCaptionsManager(activity, videoPlaybackManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
