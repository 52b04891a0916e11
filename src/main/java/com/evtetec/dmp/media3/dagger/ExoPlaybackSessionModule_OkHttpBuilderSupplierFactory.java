/*
 * Provides a Kotlin Function0 that yields OkHttpClient.Builder values, taken from
 * ExoPlaybackSessionModule.okHttpBuilderSupplier(). What reaches injection sites is the supplier
 * function, not a builder. How many builders get created depends on the function the module
 * returns.
 */
package com.evtetec.dmp.media3.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ExoPlaybackSessionModule_OkHttpBuilderSupplierFactory implements Factory<Function0<OkHttpClient.Builder>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_OkHttpBuilderSupplierFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Function0<OkHttpClient.Builder> get() {
    return okHttpBuilderSupplier(module);
  }

  public static ExoPlaybackSessionModule_OkHttpBuilderSupplierFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_OkHttpBuilderSupplierFactory(module);
  }

  public static Function0<OkHttpClient.Builder> okHttpBuilderSupplier(
      ExoPlaybackSessionModule instance) {
    Function0<OkHttpClient.Builder> function = instance.okHttpBuilderSupplier();
    // Only the function itself is null-checked here. The builder it produces when invoked is not
    // checked by this class.
    Preconditions.checkNotNullFromProvides(function);
    return function;
  }
}
