/*
 * Supplies ExoPlaybackServiceConfiguration from
 * ExoPlaybackSessionModule.playbackServiceConfiguration(). The factory has no inputs besides the
 * module, so the configuration that injection sites see is whatever that module method returns on
 * each get().
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory implements Factory<ExoPlaybackServiceConfiguration> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoPlaybackServiceConfiguration get() {
    return playbackServiceConfiguration(module);
  }

  public static ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory(module);
  }

  public static ExoPlaybackServiceConfiguration playbackServiceConfiguration(
      ExoPlaybackSessionModule instance) {
    ExoPlaybackServiceConfiguration configuration = instance.playbackServiceConfiguration();
    // A null configuration from the module is reported as a NullPointerException rather than
    // handed to injection sites.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
