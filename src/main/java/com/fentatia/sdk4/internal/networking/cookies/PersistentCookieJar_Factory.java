/*
 * Builds PersistentCookieJar objects for the dependency graph from one cache and one persistor,
 * pulled from the two stored providers on every get call.
 */
package com.fentatia.sdk4.internal.networking.cookies;

import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentCookieJar_Factory implements Factory<PersistentCookieJar> {
    public final Provider<CookieCache> cacheProvider;
    public final Provider<CookiePersistor> persistorProvider;

    public PersistentCookieJar_Factory(Provider<CookieCache> provider, Provider<CookiePersistor> provider2) {
        this.cacheProvider = provider;
        this.persistorProvider = provider2;
    }

    @Override
    public PersistentCookieJar get() {
        // The cache provider is asked first, then the persistor provider. Both are called per get,
        // so the jar's sharing follows whatever those providers return.
        return new PersistentCookieJar(this.cacheProvider.get(), this.persistorProvider.get());
    }

    public static PersistentCookieJar_Factory create(Provider<CookieCache> provider, Provider<CookiePersistor> provider2) {
        return new PersistentCookieJar_Factory(provider, provider2);
    }
}
