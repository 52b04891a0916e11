/*
 * Returns a CohortSubjectHolder from FantasyCommonModule.provideVideoMetricsRelay, which takes no
 * arguments. get() passes only the stored module to the static method. Because the factory keeps
 * no instance, whether calls share one holder depends on the module method.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.videos.CohortSubjectHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideVideoMetricsRelayFactory implements Factory<CohortSubjectHolder> {
    private final FantasyCommonModule module;

    /**
     * Holds only the module; there are no providers to store.
     */
    private FantasyCommonModule_ProvideVideoMetricsRelayFactory(FantasyCommonModule fantasyCommonModule) {
        this.module = fantasyCommonModule;
    }

    public static FantasyCommonModule_ProvideVideoMetricsRelayFactory create(FantasyCommonModule fantasyCommonModule) {
        return new FantasyCommonModule_ProvideVideoMetricsRelayFactory(fantasyCommonModule);
    }

    public static CohortSubjectHolder provideVideoMetricsRelay(FantasyCommonModule fantasyCommonModule) {
        // The result is whatever this module instance returns on this call.
        CohortSubjectHolder provideVideoMetricsRelay = fantasyCommonModule.provideVideoMetricsRelay();
        Preconditions.checkNotNullFromProvides(provideVideoMetricsRelay);
        return provideVideoMetricsRelay;
    }

    @Override
    public CohortSubjectHolder get() {
        // Each call reaches the module method again.
        return provideVideoMetricsRelay(this.module);
    }
}
