/*
 * Returns the WebAppSupportsProvider from WebAppVideoEspnModule.provideVideoEspnWebAppSupports.
 * That method takes no inputs, so the factory holds only the module and needs no providers.
 */
package com.evtetec.cuento.webapp.video.espn.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppVideoEspnModule_ProvideVideoEspnWebAppSupportsFactory
        implements Factory<WebAppSupportsProvider> {
    private final WebAppVideoEspnModule module;

    private WebAppVideoEspnModule_ProvideVideoEspnWebAppSupportsFactory(
            WebAppVideoEspnModule module) {
        this.module = module;
    }

    @Override
    public WebAppSupportsProvider get() {
        // Every get() calls the module method anew, since nothing is cached. A null result throws
        // a NullPointerException in provideVideoEspnWebAppSupports rather than reaching the
        // caller.
        return provideVideoEspnWebAppSupports(module);
    }

    public static WebAppVideoEspnModule_ProvideVideoEspnWebAppSupportsFactory create(WebAppVideoEspnModule module) {
        return new WebAppVideoEspnModule_ProvideVideoEspnWebAppSupportsFactory(module);
    }

    public static WebAppSupportsProvider provideVideoEspnWebAppSupports(WebAppVideoEspnModule module) {
        WebAppSupportsProvider provider = module.provideVideoEspnWebAppSupports();
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
