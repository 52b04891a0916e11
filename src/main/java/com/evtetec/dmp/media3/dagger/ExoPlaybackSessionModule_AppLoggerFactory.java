/*
 * Exposes the module's appLogger() method as an injectable AppLogger, calling the module on every
 * get().
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.AppLogger;

import dagger.internal.Factory;

public final class ExoPlaybackSessionModule_AppLoggerFactory implements Factory<AppLogger> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_AppLoggerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public AppLogger get() {
    return appLogger(module);
  }

  public static ExoPlaybackSessionModule_AppLoggerFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_AppLoggerFactory(module);
  }

  public static AppLogger appLogger(ExoPlaybackSessionModule instance) {
    // No null check is applied here, so if the module returns null, that null is injected
    // unchanged and consumers must be ready for it.
    return instance.appLogger();
  }
}
