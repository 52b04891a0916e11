/*
 * Exposes the module's context() method as an injectable Android Context, calling the module on
 * every get() and rejecting null.
 */
package com.evtetec.dmp.media3.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_ContextFactory implements Factory<Context> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ContextFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static ExoPlaybackSessionModule_ContextFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ContextFactory(module);
  }

  public static Context context(ExoPlaybackSessionModule instance) {
    Context context = instance.context();
    // Throws a NullPointerException on a null Context, so injection fails at this point rather
    // than later in a consumer.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
