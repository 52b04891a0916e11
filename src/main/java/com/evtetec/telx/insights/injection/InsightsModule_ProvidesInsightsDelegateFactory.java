/*
 * A Dagger factory that provides an InsightsDelegate. get() pulls a Pipeline from its provider and
 * passes it to the module's providesInsightsDelegate, and a null result is rejected. Nothing is
 * cached here, so each get() asks both the provider and the module again.
 */
package com.evtetec.telx.insights.injection;

import com.evtetec.insights.core.pipeline.Pipeline;
import com.evtetec.telx.insights.InsightsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InsightsModule_ProvidesInsightsDelegateFactory implements Factory<InsightsDelegate> {
    private final InsightsModule module;
    private final Provider<Pipeline> pipelineProvider;

    private InsightsModule_ProvidesInsightsDelegateFactory(InsightsModule module, Provider<Pipeline> provider) {
        this.module = module;
        this.pipelineProvider = provider;
    }

    @Override
    public InsightsDelegate get() {
        return providesInsightsDelegate(module, pipelineProvider.get());
    }

    public static InsightsModule_ProvidesInsightsDelegateFactory create(InsightsModule module, Provider<Pipeline> provider) {
        return new InsightsModule_ProvidesInsightsDelegateFactory(module, provider);
    }

    public static InsightsDelegate providesInsightsDelegate(InsightsModule instance, Pipeline pipeline) {
        InsightsDelegate delegate = instance.providesInsightsDelegate(pipeline);
        // A null delegate from the module raises NullPointerException at this point.
        Preconditions.checkNotNullFromProvides(delegate);
        return delegate;
    }
}
