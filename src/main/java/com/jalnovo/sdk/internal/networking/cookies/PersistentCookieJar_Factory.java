/*
 * Builds PersistentCookieJar objects from a CookieCache and a CookiePersistor, each taken from a
 * Provider the factory holds. The constructor and create() only store the providers, and nothing
 * is resolved until get() runs.
 */
package com.jalnovo.sdk.internal.networking.cookies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentCookieJar_Factory implements Factory<PersistentCookieJar> {
  private final Provider<CookieCache> cacheProvider;

  private final Provider<CookiePersistor> persistorProvider;

  public PersistentCookieJar_Factory(Provider<CookieCache> cacheProvider,
      Provider<CookiePersistor> persistorProvider) {
    this.cacheProvider = cacheProvider;
    this.persistorProvider = persistorProvider;
  }

  @Override
  public PersistentCookieJar get() {
    // Both providers are queried on each call, the cache before the persistor because Java
    // evaluates arguments left to right, and a new jar is built every time.
    return newInstance(cacheProvider.get(), persistorProvider.get());
  }

  public static PersistentCookieJar_Factory create(Provider<CookieCache> cacheProvider,
      Provider<CookiePersistor> persistorProvider) {
    return new PersistentCookieJar_Factory(cacheProvider, persistorProvider);
  }

  public static PersistentCookieJar newInstance(CookieCache cache, CookiePersistor persistor) {
    return new PersistentCookieJar(cache, persistor);
  }
}
