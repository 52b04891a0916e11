/*
 * Dagger factory that gets a BreadCrumber from WebAppCoreActivityModule.provideBreadCrumber and
 * feeds it WebAppCoreDependencies drawn from a Provider. Because the constructor is private,
 * create() is the way to build one. get() resolves the dependencies and defers to the static
 * provideBreadCrumber, which can also be used on its own.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreActivityModule_ProvideBreadCrumberFactory implements Factory<BreadCrumber> {
    private final WebAppCoreActivityModule module;
    private final Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider;

    private WebAppCoreActivityModule_ProvideBreadCrumberFactory(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppCoreDependencies> provider) {
        this.module = webAppCoreActivityModule;
        this.webAppCoreDependenciesProvider = provider;
    }

    public static WebAppCoreActivityModule_ProvideBreadCrumberFactory create(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppCoreDependencies> provider) {
        return new WebAppCoreActivityModule_ProvideBreadCrumberFactory(webAppCoreActivityModule, provider);
    }

    public static BreadCrumber provideBreadCrumber(WebAppCoreActivityModule webAppCoreActivityModule, WebAppCoreDependencies webAppCoreDependencies) {
        BreadCrumber provideBreadCrumber = webAppCoreActivityModule.provideBreadCrumber(webAppCoreDependencies);
        // A null result from the module becomes a NullPointerException here instead of a null
        // BreadCrumber.
        Preconditions.checkNotNullFromProvides(provideBreadCrumber);
        return provideBreadCrumber;
    }

    @Override // dagger.internal.Provider
    public BreadCrumber get() {
        // Each call resolves the dependencies and calls the module again; this class keeps no
        // result.
        return provideBreadCrumber(this.module, this.webAppCoreDependenciesProvider.get());
    }
}
