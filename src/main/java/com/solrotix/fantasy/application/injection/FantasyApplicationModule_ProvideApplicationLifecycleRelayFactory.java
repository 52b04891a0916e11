/*
 * Supplies the ApplicationLifecycleEventRelay: get() resolves a Courier from its provider and
 * passes it to FantasyApplicationModule.provideApplicationLifecycleRelay, and a null relay throws
 * instead of being returned.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyApplicationModule_ProvideApplicationLifecycleRelayFactory implements Factory<ApplicationLifecycleEventRelay> {
    /**
     * Resolved again on every get(), so whether the Courier is shared depends on this provider.
     */
    private final Provider<Courier> courierProvider;
    private final FantasyApplicationModule module;

    private FantasyApplicationModule_ProvideApplicationLifecycleRelayFactory(FantasyApplicationModule fantasyApplicationModule, Provider<Courier> provider) {
        this.module = fantasyApplicationModule;
        this.courierProvider = provider;
    }

    /**
     * The public way to construct the factory, since the constructor is private.
     */
    public static FantasyApplicationModule_ProvideApplicationLifecycleRelayFactory create(FantasyApplicationModule fantasyApplicationModule, Provider<Courier> provider) {
        return new FantasyApplicationModule_ProvideApplicationLifecycleRelayFactory(fantasyApplicationModule, provider);
    }

    /**
     * Usable without a factory when a Courier is already at hand; a null relay from the module
     * makes checkNotNullFromProvides throw NullPointerException.
     */
    public static ApplicationLifecycleEventRelay provideApplicationLifecycleRelay(FantasyApplicationModule fantasyApplicationModule, Courier courier) {
        ApplicationLifecycleEventRelay relay = fantasyApplicationModule.provideApplicationLifecycleRelay(courier);
        // The relay goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(relay);
        return relay;
    }

    @Override
    public ApplicationLifecycleEventRelay get() {
        // Nothing is cached here: each call builds through the module anew.
        return provideApplicationLifecycleRelay(this.module, this.courierProvider.get());
    }
}
