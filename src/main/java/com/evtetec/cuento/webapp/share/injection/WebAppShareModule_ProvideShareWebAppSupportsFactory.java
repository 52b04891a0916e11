/*
 * Returns the share feature's WebAppSupportsProvider straight from
 * WebAppShareModule.provideShareWebAppSupports. That method takes no inputs, so the factory holds
 * only the module and no providers.
 */
package com.evtetec.cuento.webapp.share.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppShareModule_ProvideShareWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
    private final WebAppShareModule module;

    private WebAppShareModule_ProvideShareWebAppSupportsFactory(WebAppShareModule module) {
        this.module = module;
    }

    @Override
    public WebAppSupportsProvider get() {
        // Nothing is cached: every get() invokes the module method again, and a null result throws
        // a NullPointerException in provideShareWebAppSupports instead of reaching the caller.
        return provideShareWebAppSupports(module);
    }

    public static WebAppShareModule_ProvideShareWebAppSupportsFactory create(WebAppShareModule module) {
        return new WebAppShareModule_ProvideShareWebAppSupportsFactory(module);
    }

    public static WebAppSupportsProvider provideShareWebAppSupports(WebAppShareModule module) {
        WebAppSupportsProvider provider = module.provideShareWebAppSupports();
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
