/*
 * Dagger factory that yields a CallbackPacket by asking the module to build one from a brain and a
 * web-app subcomponent. get pulls one value from each provider on every call and goes through the
 * static provide method, which callers that already hold the two objects can also use. No result
 * is cached here, so each get call asks the module again.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.callbacks.CallbackPacket;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallEspnCallbacksModule_ProvideOpenPaywallCallbackFactory implements Factory<CallbackPacket> {
    private final PaywallEspnCallbacksModule module;
    private final Provider<PaywallEspnBrain> paywallEspnBrainProvider;
    /**
     * Resolved lazily: nothing is fetched from either provider until get runs.
     */
    private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

    private PaywallEspnCallbacksModule_ProvideOpenPaywallCallbackFactory(PaywallEspnCallbacksModule paywallEspnCallbacksModule, Provider<PaywallEspnBrain> provider, Provider<WebAppSubcomponent> provider2) {
        this.module = paywallEspnCallbacksModule;
        this.paywallEspnBrainProvider = provider;
        this.webAppSubcomponentProvider = provider2;
    }

    public static PaywallEspnCallbacksModule_ProvideOpenPaywallCallbackFactory create(PaywallEspnCallbacksModule paywallEspnCallbacksModule, Provider<PaywallEspnBrain> provider, Provider<WebAppSubcomponent> provider2) {
        return new PaywallEspnCallbacksModule_ProvideOpenPaywallCallbackFactory(paywallEspnCallbacksModule, provider, provider2);
    }

    public static CallbackPacket provideOpenPaywallCallback(PaywallEspnCallbacksModule paywallEspnCallbacksModule, PaywallEspnBrain paywallEspnBrain, WebAppSubcomponent webAppSubcomponent) {
        CallbackPacket packet = paywallEspnCallbacksModule.provideOpenPaywallCallback(paywallEspnBrain, webAppSubcomponent);
        // The packet is passed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(packet);
        // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module
        // returns null, so only a non-null packet reaches callers.
        return packet;
    }

    @Override // javax.inject.Provider
    public CallbackPacket get() {
        // Java evaluates arguments left to right, so the brain provider is read before the
        // subcomponent provider.
        return provideOpenPaywallCallback(this.module, this.paywallEspnBrainProvider.get(), this.webAppSubcomponentProvider.get());
    }
}
