/*
 * Dagger factory that supplies a CallbackPacket built by the module's open-subscriptions method
 * from one brain. get fetches the brain from its provider each time and delegates to the static
 * provide method, so no packet is cached here.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.callbacks.CallbackPacket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallEspnCallbacksModule_ProvideOpenSubscriptionsCallbackFactory implements Factory<CallbackPacket> {
    private final PaywallEspnCallbacksModule module;
    private final Provider<PaywallEspnBrain> paywallEspnBrainProvider;

    private PaywallEspnCallbacksModule_ProvideOpenSubscriptionsCallbackFactory(PaywallEspnCallbacksModule paywallEspnCallbacksModule, Provider<PaywallEspnBrain> provider) {
        this.module = paywallEspnCallbacksModule;
        this.paywallEspnBrainProvider = provider;
    }

    /**
     * The only way to build this factory, since the constructor is private; the module and the
     * provider are stored here, not called.
     */
    public static PaywallEspnCallbacksModule_ProvideOpenSubscriptionsCallbackFactory create(PaywallEspnCallbacksModule paywallEspnCallbacksModule, Provider<PaywallEspnBrain> provider) {
        return new PaywallEspnCallbacksModule_ProvideOpenSubscriptionsCallbackFactory(paywallEspnCallbacksModule, provider);
    }

    public static CallbackPacket provideOpenSubscriptionsCallback(PaywallEspnCallbacksModule paywallEspnCallbacksModule, PaywallEspnBrain paywallEspnBrain) {
        CallbackPacket packet = paywallEspnCallbacksModule.provideOpenSubscriptionsCallback(paywallEspnBrain);
        // The packet goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(packet);
        // A null from the module stops at the check above with a NullPointerException instead of
        // reaching the caller.
        return packet;
    }

    @Override // javax.inject.Provider
    public CallbackPacket get() {
        return provideOpenSubscriptionsCallback(this.module, this.paywallEspnBrainProvider.get());
    }
}
