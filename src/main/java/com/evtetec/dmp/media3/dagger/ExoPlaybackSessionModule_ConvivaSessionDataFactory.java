/*
 * Exposes the module's convivaSessionData() method as an injectable ConvivaSessionData, calling
 * the module on every get().
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.conviva.ConvivaSessionData;

import dagger.internal.Factory;

public final class ExoPlaybackSessionModule_ConvivaSessionDataFactory implements Factory<ConvivaSessionData> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ConvivaSessionDataFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ConvivaSessionData get() {
    return convivaSessionData(module);
  }

  public static ExoPlaybackSessionModule_ConvivaSessionDataFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ConvivaSessionDataFactory(module);
  }

  public static ConvivaSessionData convivaSessionData(ExoPlaybackSessionModule instance) {
    // Unlike most providers here, no null check is made, so a null from the module is passed to
    // consumers unchanged.
    return instance.convivaSessionData();
  }
}
