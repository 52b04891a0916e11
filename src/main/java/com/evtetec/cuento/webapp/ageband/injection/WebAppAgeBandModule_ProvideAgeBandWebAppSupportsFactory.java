/*
 * Supplies a WebAppSupportsProvider for Dagger from the module's input-free
 * provideAgeBandWebAppSupports method, so the module is the factory's only state. Factories are
 * built through create, and get delegates to the static method so the same null check applies on
 * both paths.
 */
package com.evtetec.cuento.webapp.ageband.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppAgeBandModule_ProvideAgeBandWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
    /**
     * A null module here makes every get throw NullPointerException, because the static method
     * calls straight into it.
     */
    private final WebAppAgeBandModule module;

    private WebAppAgeBandModule_ProvideAgeBandWebAppSupportsFactory(WebAppAgeBandModule webAppAgeBandModule) {
        this.module = webAppAgeBandModule;
    }

    public static WebAppAgeBandModule_ProvideAgeBandWebAppSupportsFactory create(WebAppAgeBandModule webAppAgeBandModule) {
        return new WebAppAgeBandModule_ProvideAgeBandWebAppSupportsFactory(webAppAgeBandModule);
    }

    /**
     * The static form builds the supports provider without a factory instance; the result goes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static WebAppSupportsProvider provideAgeBandWebAppSupports(WebAppAgeBandModule webAppAgeBandModule) {
        WebAppSupportsProvider provideAgeBandWebAppSupports = webAppAgeBandModule.provideAgeBandWebAppSupports();
        Preconditions.checkNotNullFromProvides(provideAgeBandWebAppSupports);
        return provideAgeBandWebAppSupports;
    }

    @Override
    public final WebAppSupportsProvider get() {
        // Each call goes back to the module, so whether callers share one supports provider
        // depends on what the module returns.
        return provideAgeBandWebAppSupports(this.module);
    }
}
