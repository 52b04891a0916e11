/*
 * Dagger factory that builds the WebAppActivitySubcomponent by passing a
 * WebAppActivitySubcomponent.Builder from a Provider to WebAppCoreActivityModule.subcomponent.
 * create() records the module and the builder provider. get() fetches a builder and defers to the
 * static subcomponent method, which does the module call and the null check.
 */
package com.evtetec.webapp.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreActivityModule_SubcomponentFactory implements Factory<WebAppActivitySubcomponent> {
    private final Provider<WebAppActivitySubcomponent.Builder> builderProvider;
    private final WebAppCoreActivityModule module;

    private WebAppCoreActivityModule_SubcomponentFactory(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivitySubcomponent.Builder> provider) {
        this.module = webAppCoreActivityModule;
        this.builderProvider = provider;
    }

    public static WebAppCoreActivityModule_SubcomponentFactory create(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivitySubcomponent.Builder> provider) {
        return new WebAppCoreActivityModule_SubcomponentFactory(webAppCoreActivityModule, provider);
    }

    public static WebAppActivitySubcomponent subcomponent(WebAppCoreActivityModule webAppCoreActivityModule, WebAppActivitySubcomponent.Builder builder) {
        WebAppActivitySubcomponent subcomponent = webAppCoreActivityModule.subcomponent(builder);
        // checkNotNullFromProvides turns a null subcomponent from the module into a
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(subcomponent);
        return subcomponent;
    }

    @Override // dagger.internal.Provider
    public WebAppActivitySubcomponent get() {
        // A builder is requested from the provider on each call before the module runs, and the
        // result is not kept.
        return subcomponent(this.module, this.builderProvider.get());
    }
}
