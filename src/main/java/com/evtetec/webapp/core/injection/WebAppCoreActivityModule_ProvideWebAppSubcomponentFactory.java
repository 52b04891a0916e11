/*
 * Dagger factory that derives a WebAppSubcomponent from a WebAppActivitySubcomponent through
 * WebAppCoreActivityModule.provideWebAppSubcomponent. create() captures the module and a Provider
 * of the parent subcomponent. get() resolves the parent and calls the static
 * provideWebAppSubcomponent, which does both the module call and the null check.
 */
package com.evtetec.webapp.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreActivityModule_ProvideWebAppSubcomponentFactory implements Factory<WebAppSubcomponent> {
    private final WebAppCoreActivityModule module;
    private final Provider<WebAppActivitySubcomponent> subcomponentProvider;

    private WebAppCoreActivityModule_ProvideWebAppSubcomponentFactory(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivitySubcomponent> provider) {
        this.module = webAppCoreActivityModule;
        this.subcomponentProvider = provider;
    }

    public static WebAppCoreActivityModule_ProvideWebAppSubcomponentFactory create(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivitySubcomponent> provider) {
        return new WebAppCoreActivityModule_ProvideWebAppSubcomponentFactory(webAppCoreActivityModule, provider);
    }

    public static WebAppSubcomponent provideWebAppSubcomponent(WebAppCoreActivityModule webAppCoreActivityModule, WebAppActivitySubcomponent webAppActivitySubcomponent) {
        WebAppSubcomponent provideWebAppSubcomponent = webAppCoreActivityModule.provideWebAppSubcomponent(webAppActivitySubcomponent);
        // If the module returns null, NullPointerException is thrown here, so a null subcomponent
        // is never injected.
        Preconditions.checkNotNullFromProvides(provideWebAppSubcomponent);
        return provideWebAppSubcomponent;
    }

    @Override // dagger.internal.Provider
    public WebAppSubcomponent get() {
        // The parent subcomponent is fetched on each call and the module is asked again every
        // time; this class holds no instance.
        return provideWebAppSubcomponent(this.module, this.subcomponentProvider.get());
    }
}
