/*
 * Turns a TelemetrySubcomponent.Builder into a TelemetrySubcomponent through
 * FantasyCommonModule.provideTelemetrySubcomponent. The ReceiverManager factory in this package
 * takes that subcomponent as its input. get() fetches a builder and passes it to the static
 * provideTelemetrySubcomponent, which makes the module call and checks the result for null.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideTelemetrySubcomponentFactory implements Factory<TelemetrySubcomponent> {
    private final FantasyCommonModule module;
    private final Provider<TelemetrySubcomponent.Builder> builderProvider;

    /**
     * Stores the provider only, so no builder exists until get() runs.
     */
    private FantasyCommonModule_ProvideTelemetrySubcomponentFactory(FantasyCommonModule fantasyCommonModule, Provider<TelemetrySubcomponent.Builder> provider) {
        this.module = fantasyCommonModule;
        this.builderProvider = provider;
    }

    public static FantasyCommonModule_ProvideTelemetrySubcomponentFactory create(FantasyCommonModule fantasyCommonModule, Provider<TelemetrySubcomponent.Builder> provider) {
        return new FantasyCommonModule_ProvideTelemetrySubcomponentFactory(fantasyCommonModule, provider);
    }

    public static TelemetrySubcomponent provideTelemetrySubcomponent(FantasyCommonModule fantasyCommonModule, TelemetrySubcomponent.Builder builder) {
        // The module decides how the builder is used; this factory only forwards it.
        TelemetrySubcomponent provideTelemetrySubcomponent = fantasyCommonModule.provideTelemetrySubcomponent(builder);
        Preconditions.checkNotNullFromProvides(provideTelemetrySubcomponent);
        return provideTelemetrySubcomponent;
    }

    @Override
    public TelemetrySubcomponent get() {
        // A builder is fetched on every call, and the module is asked to produce a subcomponent
        // again because nothing is cached here.
        return provideTelemetrySubcomponent(this.module, this.builderProvider.get());
    }
}
