/*
 * Supplies the PqoeEventHelper from the module's pqoeEventHelper method on every get(). The result
 * is checked for null and is never cached.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_PqoeEventHelperFactory implements Factory<PqoeEventHelper> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PqoeEventHelperFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PqoeEventHelperFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PqoeEventHelperFactory(module);
  }

  public static PqoeEventHelper pqoeEventHelper(ExoPlaybackSessionModule instance) {
    PqoeEventHelper helper = instance.pqoeEventHelper();
    // If the module yields null, a NullPointerException is thrown at provision time, not at first
    // use.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  @Override
  public PqoeEventHelper get() {
    return pqoeEventHelper(module);
  }
}
