/*
 * Dagger factory that builds the concrete brain from a commands object and a dependencies object,
 * each taken from its own provider. get fetches both on every call and routes them through the
 * static provide method to the module. No instance is kept, so repeated get calls reach the module
 * each time.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppPaywallEspnModule_ProvidePaywallEspnBrainInstanceFactory implements Factory<PaywallEspnBrain> {
    private final WebAppPaywallEspnModule module;
    private final Provider<PaywallEspnCommands> paywallCommandsProvider;
    /**
     * Both providers are read only during get; the commands provider is read first and the
     * dependencies provider second, following argument order.
     */
    private final Provider<WebAppPaywallEspnDependencies> webAppPaywallEspnDependenciesProvider;

    private WebAppPaywallEspnModule_ProvidePaywallEspnBrainInstanceFactory(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<PaywallEspnCommands> provider, Provider<WebAppPaywallEspnDependencies> provider2) {
        this.module = webAppPaywallEspnModule;
        this.paywallCommandsProvider = provider;
        this.webAppPaywallEspnDependenciesProvider = provider2;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnBrainInstanceFactory create(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<PaywallEspnCommands> provider, Provider<WebAppPaywallEspnDependencies> provider2) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnBrainInstanceFactory(webAppPaywallEspnModule, provider, provider2);
    }

    public static PaywallEspnBrain providePaywallEspnBrainInstance(WebAppPaywallEspnModule webAppPaywallEspnModule, PaywallEspnCommands paywallEspnCommands, WebAppPaywallEspnDependencies webAppPaywallEspnDependencies) {
        PaywallEspnBrain brain = webAppPaywallEspnModule.providePaywallEspnBrainInstance(paywallEspnCommands, webAppPaywallEspnDependencies);
        // The brain goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(brain);
        // Only non-null brains get here; the check above throws NullPointerException on a null
        // from the module.
        return brain;
    }

    @Override // javax.inject.Provider
    public PaywallEspnBrain get() {
        return providePaywallEspnBrainInstance(this.module, this.paywallCommandsProvider.get(), this.webAppPaywallEspnDependenciesProvider.get());
    }
}
