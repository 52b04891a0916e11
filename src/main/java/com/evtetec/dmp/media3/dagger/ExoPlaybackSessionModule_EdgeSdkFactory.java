/*
 * Hands out the EdgeSdk that ExoPlaybackSessionModule.edgeSdk() returns, calling the module again
 * on each get() rather than holding the result.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.edge.EdgeSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_EdgeSdkFactory implements Factory<EdgeSdk> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_EdgeSdkFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public EdgeSdk get() {
    return edgeSdk(module);
  }

  public static ExoPlaybackSessionModule_EdgeSdkFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_EdgeSdkFactory(module);
  }

  public static EdgeSdk edgeSdk(ExoPlaybackSessionModule instance) {
    EdgeSdk sdk = instance.edgeSdk();
    // Throws a NullPointerException if the module returned null, so callers of get() never receive
    // null.
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }
}
