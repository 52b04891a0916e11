/*
 * Supplies a WebAppSupportsProvider by calling the module's providePaywallEspnWebAppSupports
 * method, which takes no arguments. get() routes through the static method, so both paths share
 * its null check.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
    private final WebAppPaywallEspnModule module;

    public WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory(WebAppPaywallEspnModule module) {
        this.module = module;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory create(WebAppPaywallEspnModule module) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory(module);
    }

    /**
     * A null module result makes the check throw a NullPointerException rather than return null.
     */
    public static WebAppSupportsProvider providePaywallEspnWebAppSupports(WebAppPaywallEspnModule instance) {
        // The module result is checked for null (Preconditions.checkNotNullFromProvides) before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.providePaywallEspnWebAppSupports());
    }

    @Override
    public WebAppSupportsProvider get() {
        // Nothing is cached here, so every get() call invokes the module method again.
        return providePaywallEspnWebAppSupports(this.module);
    }
}
