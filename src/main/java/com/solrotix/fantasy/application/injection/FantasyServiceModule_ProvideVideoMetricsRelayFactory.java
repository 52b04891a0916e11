/*
 * Supplies the VideoMetricsRelay returned by module.provideVideoMetricsRelay. Every get() makes a
 * fresh call to the module and passes the relay through a null check, so whether callers share one
 * relay depends on the module.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mediaplayer.player.local.relay.VideoMetricsRelay;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideVideoMetricsRelayFactory implements Factory<VideoMetricsRelay> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideVideoMetricsRelayFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public VideoMetricsRelay get() {
    VideoMetricsRelay provided = module.provideVideoMetricsRelay();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
