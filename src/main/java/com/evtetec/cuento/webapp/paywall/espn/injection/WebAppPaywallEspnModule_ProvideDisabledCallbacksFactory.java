/*
 * Dagger factory that supplies a set of strings computed by the module from its dependencies
 * object. get reads the dependencies from their provider on each call and passes them through the
 * static provide method; no set is kept between calls, so each get asks the module again.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class WebAppPaywallEspnModule_ProvideDisabledCallbacksFactory implements Factory<Set<String>> {
    private final WebAppPaywallEspnModule module;
    /**
     * Read only inside get; neither the constructor nor create touches it.
     */
    private final Provider<WebAppPaywallEspnDependencies> webAppPaywallEspnDependenciesProvider;

    private WebAppPaywallEspnModule_ProvideDisabledCallbacksFactory(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<WebAppPaywallEspnDependencies> provider) {
        this.module = webAppPaywallEspnModule;
        this.webAppPaywallEspnDependenciesProvider = provider;
    }

    public static WebAppPaywallEspnModule_ProvideDisabledCallbacksFactory create(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<WebAppPaywallEspnDependencies> provider) {
        return new WebAppPaywallEspnModule_ProvideDisabledCallbacksFactory(webAppPaywallEspnModule, provider);
    }

    /**
     * Whatever set the module returns is handed on as is after
     * Preconditions.checkNotNullFromProvides, with no copy or filtering here.
     */
    public static Set<String> provideDisabledCallbacks(WebAppPaywallEspnModule webAppPaywallEspnModule, WebAppPaywallEspnDependencies webAppPaywallEspnDependencies) {
        Set<String> set = webAppPaywallEspnModule.provideDisabledCallbacks(webAppPaywallEspnDependencies);
        // The set goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(set);
        // An empty set passes the null check and is returned like any other; only null is
        // rejected, with a NullPointerException.
        return set;
    }

    @Override // javax.inject.Provider
    public Set<String> get() {
        return provideDisabledCallbacks(this.module, this.webAppPaywallEspnDependenciesProvider.get());
    }
}
