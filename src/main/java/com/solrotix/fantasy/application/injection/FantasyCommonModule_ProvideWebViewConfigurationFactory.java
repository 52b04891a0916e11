package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration2;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Factory for WebViewConfiguration2 that needs no dependencies besides the module.
 */
public final class FantasyCommonModule_ProvideWebViewConfigurationFactory implements Factory<WebViewConfiguration2> {
    private final FantasyCommonModule module;

    private FantasyCommonModule_ProvideWebViewConfigurationFactory(FantasyCommonModule fantasyCommonModule) {
        this.module = fantasyCommonModule;
    }

    public static FantasyCommonModule_ProvideWebViewConfigurationFactory create(FantasyCommonModule fantasyCommonModule) {
        return new FantasyCommonModule_ProvideWebViewConfigurationFactory(fantasyCommonModule);
    }

    /**
     * This method returns exactly what the module builds, after passing it through cz0.e.
     */
    public static WebViewConfiguration2 provideWebViewConfiguration(FantasyCommonModule fantasyCommonModule) {
        WebViewConfiguration2 provideWebViewConfiguration = fantasyCommonModule.provideWebViewConfiguration();
        cz0.e(provideWebViewConfiguration);
        return provideWebViewConfiguration;
    }

    @Override
    public WebViewConfiguration2 get() {
        // Each call delegates to the module again, so this factory keeps no instance between
        // calls.
        return provideWebViewConfiguration(this.module);
    }
}
