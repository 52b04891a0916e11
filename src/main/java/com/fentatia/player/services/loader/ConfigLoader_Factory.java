/*
 * Builds ConfigLoader objects from the Application, a StreamConfigStore, AppServicePreferences and
 * an OkHttp client. get() resolves the first three immediately and wraps the OkHttpClient provider
 * in DoubleCheck.lazy before passing all four to newInstance, which calls the constructor; each
 * get() returns a new loader.
 */
package com.fentatia.player.services.loader;

import android.app.Application;

import com.fentatia.player.stream.config.StreamConfigStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigLoader_Factory implements Factory<ConfigLoader> {
  private final Provider<Application> applicationProvider;

  private final Provider<StreamConfigStore> configStoreProvider;

  private final Provider<AppServicePreferences> appServicePreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ConfigLoader_Factory(Provider<Application> applicationProvider,
      Provider<StreamConfigStore> configStoreProvider,
      Provider<AppServicePreferences> appServicePreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.configStoreProvider = configStoreProvider;
    this.appServicePreferencesProvider = appServicePreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigLoader get() {
    // The HTTP client is deferred: the Lazy calls okHttpClientProvider at most once, the first
    // time the loader reads it, and reuses that client afterwards; a loader that never reads it
    // never makes the provider run.
    return newInstance(applicationProvider.get(), configStoreProvider.get(), appServicePreferencesProvider.get(), DoubleCheck.lazy(okHttpClientProvider));
  }

  public static ConfigLoader_Factory create(Provider<Application> applicationProvider,
      Provider<StreamConfigStore> configStoreProvider,
      Provider<AppServicePreferences> appServicePreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ConfigLoader_Factory(applicationProvider, configStoreProvider, appServicePreferencesProvider, okHttpClientProvider);
  }

  /**
   * Takes the client as a Lazy, so direct callers must wrap a client they already hold.
   */
  public static ConfigLoader newInstance(Application application, StreamConfigStore configStore,
      AppServicePreferences appServicePreferences, Lazy<OkHttpClient> okHttpClient) {
    return new ConfigLoader(application, configStore, appServicePreferences, okHttpClient);
  }
}
