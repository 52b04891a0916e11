/*
 * A Dagger factory for the insights pipeline Configuration. It combines a set of Recorders and a
 * Severity, each taken fresh from its provider on every get(), through the module's
 * providePipelineConfiguration. Instances come only from create, and the static
 * providePipelineConfiguration lets a caller invoke the module directly. The recorders are
 * resolved before the severity, matching the order of the arguments.
 */
package com.evtetec.telx.insights.injection;

import com.evtetec.insights.core.pipeline.Configuration;
import com.evtetec.insights.core.recorder.Recorder;
import com.evtetec.insights.core.recorder.Severity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class InsightsModule_ProvidePipelineConfigurationFactory implements Factory<Configuration> {
    private final InsightsModule module;
    private final Provider<Set<Recorder>> recordersProvider;
    /**
     * Filled from the constructor's severityProvider argument and passed to the module as the
     * second argument.
     */
    private final Provider<Severity> defaultSeverityProvider;

    private InsightsModule_ProvidePipelineConfigurationFactory(InsightsModule module, Provider<Set<Recorder>> recordersProvider, Provider<Severity> severityProvider) {
        this.module = module;
        this.recordersProvider = recordersProvider;
        this.defaultSeverityProvider = severityProvider;
    }

    @Override
    public Configuration get() {
        return providePipelineConfiguration(module, recordersProvider.get(), defaultSeverityProvider.get());
    }

    public static InsightsModule_ProvidePipelineConfigurationFactory create(InsightsModule module, Provider<Set<Recorder>> recordersProvider, Provider<Severity> severityProvider) {
        return new InsightsModule_ProvidePipelineConfigurationFactory(module, recordersProvider, severityProvider);
    }

    public static Configuration providePipelineConfiguration(InsightsModule instance, Set<Recorder> recorders, Severity severity) {
        Configuration configuration = instance.providePipelineConfiguration(recorders, severity);
        // Throws NullPointerException when the module returns null, so a misconfigured module
        // fails as soon as the configuration is requested.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
