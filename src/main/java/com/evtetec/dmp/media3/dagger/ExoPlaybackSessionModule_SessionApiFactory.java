/*
 * Supplies SessionApi by calling the module's sessionApi method on each get(). The result is
 * null-checked and not cached.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.session.SessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_SessionApiFactory implements Factory<SessionApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SessionApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_SessionApiFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SessionApiFactory(module);
  }

  public static SessionApi sessionApi(ExoPlaybackSessionModule instance) {
    SessionApi api = instance.sessionApi();
    // Throws NullPointerException when the module returns null for the API.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public SessionApi get() {
    return sessionApi(module);
  }
}
