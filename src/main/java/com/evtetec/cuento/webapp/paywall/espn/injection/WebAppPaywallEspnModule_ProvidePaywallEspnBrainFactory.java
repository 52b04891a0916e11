/*
 * Dagger factory that exposes a brain as the wider WebAppBrain type by handing the concrete brain
 * from its provider to the module's conversion method. get runs that path on every call through
 * the static provide method, with no caching here.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Typed as a factory of WebAppBrain, so consumers see only the general brain type, not the
 * concrete type the provider yields.
 */
public final class WebAppPaywallEspnModule_ProvidePaywallEspnBrainFactory implements Factory<WebAppBrain> {
    private final WebAppPaywallEspnModule module;
    private final Provider<PaywallEspnBrain> paywallEspnBrainProvider;

    private WebAppPaywallEspnModule_ProvidePaywallEspnBrainFactory(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<PaywallEspnBrain> provider) {
        this.module = webAppPaywallEspnModule;
        this.paywallEspnBrainProvider = provider;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnBrainFactory create(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<PaywallEspnBrain> provider) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnBrainFactory(webAppPaywallEspnModule, provider);
    }

    public static WebAppBrain providePaywallEspnBrain(WebAppPaywallEspnModule webAppPaywallEspnModule, PaywallEspnBrain paywallEspnBrain) {
        WebAppBrain brain = webAppPaywallEspnModule.providePaywallEspnBrain(paywallEspnBrain);
        // The result is passed to Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(brain);
        // A null result from the module throws NullPointerException at the check above instead of
        // being returned.
        return brain;
    }

    @Override // javax.inject.Provider
    public WebAppBrain get() {
        return providePaywallEspnBrain(this.module, this.paywallEspnBrainProvider.get());
    }
}
