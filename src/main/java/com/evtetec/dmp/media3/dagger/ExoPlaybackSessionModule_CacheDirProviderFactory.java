/*
 * Exposes the module's cacheDirProvider() method as an injectable function that yields a File. The
 * function, not the directory, is what gets injected, so the File is produced only when a consumer
 * invokes it, possibly long after get() returns.
 */
package com.evtetec.dmp.media3.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ExoPlaybackSessionModule_CacheDirProviderFactory implements Factory<Function0<File>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_CacheDirProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Function0<File> get() {
    return cacheDirProvider(module);
  }

  public static ExoPlaybackSessionModule_CacheDirProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_CacheDirProviderFactory(module);
  }

  public static Function0<File> cacheDirProvider(ExoPlaybackSessionModule instance) {
    Function0<File> function = instance.cacheDirProvider();
    // Only the function is checked for null; the File it later returns is not checked by this
    // code.
    Preconditions.checkNotNullFromProvides(function);
    return function;
  }
}
