/*
 * Gives a ReceiverManager by passing a TelemetrySubcomponent to
 * FantasyCommonModule.provideReceiverManager. get() resolves the subcomponent and calls the static
 * provideReceiverManager, which checks the module's result for null. The same module also produces
 * a TelemetrySubcomponent through its own factory in this package.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.ReceiverManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideReceiverManagerFactory implements Factory<ReceiverManager> {
    private final FantasyCommonModule module;
    private final Provider<TelemetrySubcomponent> subcomponentProvider;

    /**
     * Only stores references; no subcomponent is built at this point.
     */
    private FantasyCommonModule_ProvideReceiverManagerFactory(FantasyCommonModule fantasyCommonModule, Provider<TelemetrySubcomponent> provider) {
        this.module = fantasyCommonModule;
        this.subcomponentProvider = provider;
    }

    public static FantasyCommonModule_ProvideReceiverManagerFactory create(FantasyCommonModule fantasyCommonModule, Provider<TelemetrySubcomponent> provider) {
        return new FantasyCommonModule_ProvideReceiverManagerFactory(fantasyCommonModule, provider);
    }

    public static ReceiverManager provideReceiverManager(FantasyCommonModule fantasyCommonModule, TelemetrySubcomponent telemetrySubcomponent) {
        // The module method receives the subcomponent as its only argument.
        ReceiverManager provideReceiverManager = fantasyCommonModule.provideReceiverManager(telemetrySubcomponent);
        Preconditions.checkNotNullFromProvides(provideReceiverManager);
        return provideReceiverManager;
    }

    @Override
    public ReceiverManager get() {
        // The subcomponent provider is asked on every call, so whether the same subcomponent is
        // reused is up to that provider.
        return provideReceiverManager(this.module, this.subcomponentProvider.get());
    }
}
