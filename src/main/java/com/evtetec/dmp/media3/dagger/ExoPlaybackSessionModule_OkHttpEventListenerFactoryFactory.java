/*
 * Supplies the OkHttpEventListenerFactory built by
 * ExoPlaybackSessionModule.okHttpEventListenerFactory(). The module is its single field, and each
 * get() is forwarded through the static method of the same name.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory implements Factory<OkHttpEventListenerFactory> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpEventListenerFactory get() {
    // Nothing is memoized, so repeated get() calls reach the module each time and receive whatever
    // it returns then.
    return okHttpEventListenerFactory(module);
  }

  public static ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory(module);
  }

  public static OkHttpEventListenerFactory okHttpEventListenerFactory(
      ExoPlaybackSessionModule instance) {
    OkHttpEventListenerFactory factory = instance.okHttpEventListenerFactory();
    // Throws NullPointerException on a null module result.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
