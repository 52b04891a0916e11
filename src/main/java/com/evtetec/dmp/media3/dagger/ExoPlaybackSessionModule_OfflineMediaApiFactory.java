/*
 * Provides OfflineMediaApi through ExoPlaybackSessionModule.offlineMediaApi(). It takes no other
 * dependencies, so create() needs only the module.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.media.offline.OfflineMediaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_OfflineMediaApiFactory implements Factory<OfflineMediaApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_OfflineMediaApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public OfflineMediaApi get() {
    return offlineMediaApi(module);
  }

  public static ExoPlaybackSessionModule_OfflineMediaApiFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_OfflineMediaApiFactory(module);
  }

  public static OfflineMediaApi offlineMediaApi(ExoPlaybackSessionModule instance) {
    OfflineMediaApi api = instance.offlineMediaApi();
    // Null from the module triggers a NullPointerException, so OfflineMediaApi values returned by
    // this factory are never null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
