/*
 * Supplies the SgaiInsertionManager from the module's sgaiInsertionManager method. The result is
 * checked for null and re-requested on every get().
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ads.SgaiInsertionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_SgaiInsertionManagerFactory implements Factory<SgaiInsertionManager> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SgaiInsertionManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_SgaiInsertionManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SgaiInsertionManagerFactory(module);
  }

  public static SgaiInsertionManager sgaiInsertionManager(ExoPlaybackSessionModule instance) {
    SgaiInsertionManager manager = instance.sgaiInsertionManager();
    // A null manager raises NullPointerException here instead of later, when ads are inserted.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public SgaiInsertionManager get() {
    // Nothing is cached, so each caller gets whatever the module method returns at that moment.
    return sgaiInsertionManager(module);
  }
}
