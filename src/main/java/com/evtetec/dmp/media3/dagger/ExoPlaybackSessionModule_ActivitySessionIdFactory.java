/*
 * Exposes the module's activitySessionId() method as an injectable ActivitySessionId. Each get()
 * calls the module again and rejects null, so identity across injections depends on what the
 * module returns.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.ActivitySessionId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_ActivitySessionIdFactory implements Factory<ActivitySessionId> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ActivitySessionIdFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ActivitySessionId get() {
    return activitySessionId(module);
  }

  public static ExoPlaybackSessionModule_ActivitySessionIdFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ActivitySessionIdFactory(module);
  }

  public static ActivitySessionId activitySessionId(ExoPlaybackSessionModule instance) {
    ActivitySessionId id = instance.activitySessionId();
    // Throws a NullPointerException on a null id, stopping injection before any consumer runs.
    Preconditions.checkNotNullFromProvides(id);
    return id;
  }
}
