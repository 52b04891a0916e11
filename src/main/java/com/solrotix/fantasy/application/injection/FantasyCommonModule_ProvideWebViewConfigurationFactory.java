/*
 * Hands out WebViewConfiguration values by calling FantasyCommonModule.provideWebViewConfiguration
 * through a static method. get() passes only the stored module to that method. Nothing is cached,
 * so whether repeated get() calls return the same configuration depends on the module method, not
 * on this class.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for WebViewConfiguration that needs no dependencies besides the module.
 */
public final class FantasyCommonModule_ProvideWebViewConfigurationFactory implements Factory<WebViewConfiguration> {
    /**
     * The module instance is the only state. Every value returned comes from calling this module.
     */
    private final FantasyCommonModule module;

    /**
     * The constructor is private, so instances are made only through create.
     */
    private FantasyCommonModule_ProvideWebViewConfigurationFactory(FantasyCommonModule fantasyCommonModule) {
        this.module = fantasyCommonModule;
    }

    /**
     * Accepts the module that get() later calls; no configuration is built here.
     */
    public static FantasyCommonModule_ProvideWebViewConfigurationFactory create(FantasyCommonModule fantasyCommonModule) {
        return new FantasyCommonModule_ProvideWebViewConfigurationFactory(fantasyCommonModule);
    }

    /**
     * This method returns exactly what the module builds, after passing it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static WebViewConfiguration provideWebViewConfiguration(FantasyCommonModule fantasyCommonModule) {
        WebViewConfiguration provideWebViewConfiguration = fantasyCommonModule.provideWebViewConfiguration();
        Preconditions.checkNotNullFromProvides(provideWebViewConfiguration);
        return provideWebViewConfiguration;
    }

    @Override
    public WebViewConfiguration get() {
        // The static path is delegated to with the stored module, so both ways of getting a value
        // run the same null check.
        return provideWebViewConfiguration(this.module);
    }
}
