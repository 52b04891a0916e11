/*
 * Exposes the module's ErrorApi. Both get() and the static errorApi end in instance.errorApi(),
 * and the module is the only stored state.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.error.ErrorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_ErrorApiFactory implements Factory<ErrorApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ErrorApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ErrorApi get() {
    return errorApi(module);
  }

  public static ExoPlaybackSessionModule_ErrorApiFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ErrorApiFactory(module);
  }

  public static ErrorApi errorApi(ExoPlaybackSessionModule instance) {
    ErrorApi api = instance.errorApi();
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
