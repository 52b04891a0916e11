/*
 * Yields the ExoPlaybackService built by ExoPlaybackSessionModule. The static exoPlaybackService
 * holds the actual call and can be invoked with any module instance without a factory object.
 * get() routes through it with the module stored at construction.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ExoPlaybackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_ExoPlaybackServiceFactory implements Factory<ExoPlaybackService> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ExoPlaybackServiceFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoPlaybackService get() {
    return exoPlaybackService(module);
  }

  public static ExoPlaybackSessionModule_ExoPlaybackServiceFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ExoPlaybackServiceFactory(module);
  }

  public static ExoPlaybackService exoPlaybackService(ExoPlaybackSessionModule instance) {
    ExoPlaybackService service = instance.exoPlaybackService();
    // A null service from the module raises a NullPointerException here rather than being
    // returned.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
