/*
 * Supplies ExoConfigParams from the module's playerCacheExoConfigParams method. The result is
 * null-checked before it is returned, and this class holds no state beyond the module.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ExoConfigParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory implements Factory<ExoConfigParams> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory(module);
  }

  public static ExoConfigParams playerCacheExoConfigParams(ExoPlaybackSessionModule instance) {
    ExoConfigParams params = instance.playerCacheExoConfigParams();
    // A null result causes NullPointerException before the params can reach the player cache
    // setup.
    Preconditions.checkNotNullFromProvides(params);
    return params;
  }

  @Override
  public ExoConfigParams get() {
    // Each get() calls the module anew, so changes in what that method returns are seen by later
    // injections.
    return playerCacheExoConfigParams(module);
  }
}
