package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.d_2;
import dagger.internal.f_2;

/**
 * Asks the module for a new supports provider on each get; nothing here keeps the result.
 */
public final class WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory implements d_2<WebAppSupportsProvider> {
    private final WebAppPaywallEspnModule module;

    public WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory(WebAppPaywallEspnModule module) {
        this.module = module;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory create(WebAppPaywallEspnModule module) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory(module);
    }

    public static WebAppSupportsProvider providePaywallEspnWebAppSupports(WebAppPaywallEspnModule instance) {
        // The module result is passed through f_2.e before it is returned.
        return f_2.e(instance.providePaywallEspnWebAppSupports());
    }

    @Override
    public WebAppSupportsProvider get() {
        return providePaywallEspnWebAppSupports(this.module);
    }
}
