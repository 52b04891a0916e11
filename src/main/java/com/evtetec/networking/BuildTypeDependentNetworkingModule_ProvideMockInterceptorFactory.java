/*
 * Exposes BuildTypeDependentNetworkingModule's mock Interceptor to the dependency graph; get()
 * forwards to the static provideMockInterceptor, which returns the module's answer unchanged.
 */
package com.evtetec.networking;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory implements Factory<Interceptor> {
  public final BuildTypeDependentNetworkingModule module;

  public BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory(
      BuildTypeDependentNetworkingModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call reaches the module afresh; nothing is cached here.
    return provideMockInterceptor(module);
  }

  public static BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory create(
      BuildTypeDependentNetworkingModule module) {
    return new BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory(module);
  }

  public static Interceptor provideMockInterceptor(BuildTypeDependentNetworkingModule module) {
    // No null check is made, so whatever the module returns, null included, is handed on to the
    // OkHttpClient provider.
    return module.provideMockInterceptor();
  }
}
