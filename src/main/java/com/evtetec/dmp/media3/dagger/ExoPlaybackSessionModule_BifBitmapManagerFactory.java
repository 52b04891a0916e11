/*
 * Exposes the module's bifBitmapManager() method as an injectable BifBitmapManager. Each get()
 * asks the module afresh and rejects null, leaving reuse of a single manager up to the module.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.trickplay.bif.BifBitmapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_BifBitmapManagerFactory implements Factory<BifBitmapManager> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_BifBitmapManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public BifBitmapManager get() {
    return bifBitmapManager(module);
  }

  public static ExoPlaybackSessionModule_BifBitmapManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_BifBitmapManagerFactory(module);
  }

  public static BifBitmapManager bifBitmapManager(ExoPlaybackSessionModule instance) {
    BifBitmapManager manager = instance.bifBitmapManager();
    // A null manager triggers a NullPointerException here, so injection fails fast instead of
    // passing null on.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
