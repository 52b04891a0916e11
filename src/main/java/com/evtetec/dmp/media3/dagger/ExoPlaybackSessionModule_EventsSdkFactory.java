/*
 * Provides EventsSdk by delegating to ExoPlaybackSessionModule.eventsSdk(). The constructor and
 * create() only bind the module, and each get() asks the module anew.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.events.EventsSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_EventsSdkFactory implements Factory<EventsSdk> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_EventsSdkFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public EventsSdk get() {
    return eventsSdk(module);
  }

  public static ExoPlaybackSessionModule_EventsSdkFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_EventsSdkFactory(module);
  }

  public static EventsSdk eventsSdk(ExoPlaybackSessionModule instance) {
    EventsSdk sdk = instance.eventsSdk();
    // Rejects a null module result with a NullPointerException, so the factory only ever returns a
    // non-null EventsSdk.
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }
}
