/*
 * A Dagger factory for the insights Pipeline, which the module builds from a Domain and a
 * Configuration taken from two providers on each get(). The first provider passed to create is the
 * Domain source and the second is the Configuration source. The Configuration source can be the
 * pipeline-configuration factory, whose own get() builds a fresh Configuration each time.
 */
package com.evtetec.telx.insights.injection;

import com.evtetec.insights.core.pipeline.Configuration;
import com.evtetec.insights.core.pipeline.Domain;
import com.evtetec.insights.core.pipeline.Pipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InsightsModule_ProvidesInsightsPipelineFactory implements Factory<Pipeline> {
    private final InsightsModule module;
    private final Provider<Domain> domainProvider;
    private final Provider<Configuration> configurationProvider;

    private InsightsModule_ProvidesInsightsPipelineFactory(InsightsModule module, Provider<Domain> provider, Provider<Configuration> provider2) {
        this.module = module;
        this.domainProvider = provider;
        this.configurationProvider = provider2;
    }

    @Override
    public Pipeline get() {
        return providesInsightsPipeline(module, domainProvider.get(), configurationProvider.get());
    }

    public static InsightsModule_ProvidesInsightsPipelineFactory create(InsightsModule module, Provider<Domain> provider, Provider<Configuration> provider2) {
        return new InsightsModule_ProvidesInsightsPipelineFactory(module, provider, provider2);
    }

    public static Pipeline providesInsightsPipeline(InsightsModule instance, Domain domain, Configuration configuration) {
        Pipeline pipeline = instance.providesInsightsPipeline(domain, configuration);
        // A null Pipeline from the module throws NullPointerException here, before it can reach
        // the delegate factory.
        Preconditions.checkNotNullFromProvides(pipeline);
        return pipeline;
    }
}
