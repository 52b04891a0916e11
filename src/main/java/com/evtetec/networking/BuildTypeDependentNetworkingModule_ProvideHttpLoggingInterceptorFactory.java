/*
 * Passes BuildTypeDependentNetworkingModule's logging Interceptor into the dependency graph. get()
 * forwards the stored module to the static provideHttpLoggingInterceptor, which returns the
 * module's result unchanged.
 */
package com.evtetec.networking;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory implements Factory<Interceptor> {
  public final BuildTypeDependentNetworkingModule module;

  public BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory(
      BuildTypeDependentNetworkingModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // No result is stored, so each lookup asks the module again.
    return provideHttpLoggingInterceptor(module);
  }

  public static BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory create(
      BuildTypeDependentNetworkingModule module) {
    return new BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static Interceptor provideHttpLoggingInterceptor(BuildTypeDependentNetworkingModule module) {
    // Unlike the NetworkModule factories, this performs no null check, so a null from the module
    // reaches consumers such as the OkHttpClient provider as is.
    return module.provideHttpLoggingInterceptor();
  }
}
