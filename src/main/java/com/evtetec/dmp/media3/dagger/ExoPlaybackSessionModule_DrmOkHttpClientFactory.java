/*
 * Exposes the module's drmOkHttpClient() method as an injectable OkHttpClient, calling the module
 * anew on every get() and rejecting null.
 */
package com.evtetec.dmp.media3.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ExoPlaybackSessionModule_DrmOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_DrmOkHttpClientFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return drmOkHttpClient(module);
  }

  public static ExoPlaybackSessionModule_DrmOkHttpClientFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_DrmOkHttpClientFactory(module);
  }

  public static OkHttpClient drmOkHttpClient(ExoPlaybackSessionModule instance) {
    OkHttpClient client = instance.drmOkHttpClient();
    // A null client causes a NullPointerException here, halting injection before any consumer is
    // reached.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
