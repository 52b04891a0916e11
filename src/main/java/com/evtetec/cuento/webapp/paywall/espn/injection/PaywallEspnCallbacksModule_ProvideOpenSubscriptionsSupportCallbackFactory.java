/*
 * Dagger factory for the CallbackPacket that the module's open-subscriptions-support method builds
 * from a brain. Each get call reads a value from the brain provider and passes it, with the stored
 * module, to the static provide method, which callers holding both objects can also call directly.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.callbacks.CallbackPacket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallEspnCallbacksModule_ProvideOpenSubscriptionsSupportCallbackFactory implements Factory<CallbackPacket> {
    private final PaywallEspnCallbacksModule module;
    /**
     * Queried once per get call; whether that yields the same brain each time depends on how this
     * provider is built.
     */
    private final Provider<PaywallEspnBrain> paywallEspnBrainProvider;

    private PaywallEspnCallbacksModule_ProvideOpenSubscriptionsSupportCallbackFactory(PaywallEspnCallbacksModule paywallEspnCallbacksModule, Provider<PaywallEspnBrain> provider) {
        this.module = paywallEspnCallbacksModule;
        this.paywallEspnBrainProvider = provider;
    }

    public static PaywallEspnCallbacksModule_ProvideOpenSubscriptionsSupportCallbackFactory create(PaywallEspnCallbacksModule paywallEspnCallbacksModule, Provider<PaywallEspnBrain> provider) {
        return new PaywallEspnCallbacksModule_ProvideOpenSubscriptionsSupportCallbackFactory(paywallEspnCallbacksModule, provider);
    }

    public static CallbackPacket provideOpenSubscriptionsSupportCallback(PaywallEspnCallbacksModule paywallEspnCallbacksModule, PaywallEspnBrain paywallEspnBrain) {
        CallbackPacket packet = paywallEspnCallbacksModule.provideOpenSubscriptionsSupportCallback(paywallEspnBrain);
        // The returned packet is first passed to Preconditions.checkNotNullFromProvides.
        Preconditions.checkNotNullFromProvides(packet);
        // Reached only with a non-null packet, since the check above throws NullPointerException
        // on null.
        return packet;
    }

    @Override // javax.inject.Provider
    public CallbackPacket get() {
        return provideOpenSubscriptionsSupportCallback(this.module, this.paywallEspnBrainProvider.get());
    }
}
