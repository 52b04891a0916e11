/*
 * Exposes the module's drmOkHttpClientInvoker() method as an injectable function that returns an
 * OkHttpClient. Consumers get the function rather than the client, so the client is obtained only
 * when they invoke it.
 */
package com.evtetec.dmp.media3.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory implements Factory<Function0<OkHttpClient>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Function0<OkHttpClient> get() {
    return drmOkHttpClientInvoker(module);
  }

  public static ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory(module);
  }

  public static Function0<OkHttpClient> drmOkHttpClientInvoker(ExoPlaybackSessionModule instance) {
    Function0<OkHttpClient> function = instance.drmOkHttpClientInvoker();
    // Only the function is checked for null here; the client it returns when invoked is not
    // checked by this code.
    Preconditions.checkNotNullFromProvides(function);
    return function;
  }
}
