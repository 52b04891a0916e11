/*
 * Supplies a WebAppCallbacks instance on request. It pulls a PaywallEspnBrain and a
 * WebAppSubcomponent from their own providers and hands both to the module's
 * providePaywallEspnCallbacks method. The instance get() path and the static path share one route,
 * so both apply the same null check.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and two providers but never a result. Nothing is cached, so each get() call
 * asks both providers again and calls the module method again.
 */
public final class WebAppPaywallEspnModule_ProvidePaywallEspnCallbacksFactory implements Factory<WebAppCallbacks> {
    private final WebAppPaywallEspnModule module;
    private final Provider<PaywallEspnBrain> paywallEspnBrainProvider;
    private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

    public WebAppPaywallEspnModule_ProvidePaywallEspnCallbacksFactory(WebAppPaywallEspnModule module, Provider<PaywallEspnBrain> paywallEspnBrainProvider, Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
        this.module = module;
        this.paywallEspnBrainProvider = paywallEspnBrainProvider;
        this.webAppSubcomponentProvider = webAppSubcomponentProvider;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnCallbacksFactory create(WebAppPaywallEspnModule module, Provider<PaywallEspnBrain> paywallEspnBrainProvider, Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnCallbacksFactory(module, paywallEspnBrainProvider, webAppSubcomponentProvider);
    }

    /**
     * Callable without a factory instance when the caller already has the brain and subcomponent.
     * A null module result makes the check throw a NullPointerException instead of returning.
     */
    public static WebAppCallbacks providePaywallEspnCallbacks(WebAppPaywallEspnModule instance, PaywallEspnBrain paywallEspnBrain, WebAppSubcomponent webAppSubcomponent) {
        // The module result is checked for null (Preconditions.checkNotNullFromProvides) before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.providePaywallEspnCallbacks(paywallEspnBrain, webAppSubcomponent));
    }

    @Override
    public WebAppCallbacks get() {
        return providePaywallEspnCallbacks(this.module, this.paywallEspnBrainProvider.get(), this.webAppSubcomponentProvider.get());
    }
}
