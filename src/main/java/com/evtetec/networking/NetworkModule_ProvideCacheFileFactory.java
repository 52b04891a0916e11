/*
 * Produces the cache File by passing the Application and a file name, both resolved from
 * providers, to NetworkModule.provideCacheFile. get() resolves them at call time and delegates to
 * the static provideCacheFile, which rejects null; the result feeds the Cache provider in this
 * package.
 */
package com.evtetec.networking;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_ProvideCacheFileFactory implements Factory<File> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies the name handed to the module; elsewhere in this package it is supplied by the
   * cache-file-name provider, which never yields null.
   */
  public final Provider<String> cacheFileNameProvider;

  public NetworkModule_ProvideCacheFileFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<String> cacheFileNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheFileNameProvider = cacheFileNameProvider;
  }

  @Override
  public File get() {
    // The Application is resolved before the file name, following Java's left-to-right argument
    // order.
    return provideCacheFile(module, applicationProvider.get(), cacheFileNameProvider.get());
  }

  public static NetworkModule_ProvideCacheFileFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<String> cacheFileNameProvider) {
    return new NetworkModule_ProvideCacheFileFactory(module, applicationProvider, cacheFileNameProvider);
  }

  public static File provideCacheFile(NetworkModule module, Application application,
      String cacheFileName) {
    File file = module.provideCacheFile(application, cacheFileName);
    // A null File throws NullPointerException here, so the Cache provider never receives one.
    Preconditions.checkNotNull(file, "Cannot return null from a non-@Nullable @Provides method");
    return file;
  }
}
