/*
 * Provides the insights objects at application scope. The recorder set becomes the configuration's
 * list, Insights.pipeline builds the pipeline from the domain and that configuration, and the same
 * pipeline backs the delegate. The New Relic recorder provider has no scope annotation.
 */
package com.evtetec.telx.insights.injection

import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.insights.core.Insights
import com.evtetec.insights.core.pipeline.Configuration
import com.evtetec.insights.core.pipeline.Domain
import com.evtetec.insights.core.pipeline.Pipeline
import com.evtetec.insights.core.recorder.Recorder
import com.evtetec.insights.core.recorder.Severity
import com.evtetec.insights.plugin.newrelic.NewRelicRecorder
import com.evtetec.telx.insights.InsightsDelegate

class InsightsModule {

    @ApplicationScope
    fun providePipelineConfiguration(recorders: Set<Recorder>, defaultSeverity: Severity): Configuration {
        // Turning the set into a list keeps one entry for each distinct recorder.
        return Configuration(
            recorders = recorders.toList(),
            defaultSeverity = defaultSeverity
        )
    }

    @ApplicationScope
    fun providesInsightsDelegate(pipeline: Pipeline): InsightsDelegate{
        return InsightsDelegate(pipeline)
    }

    @ApplicationScope
    fun providesInsightsPipeline(domain: Domain, configuration: Configuration): Pipeline {
        return Insights.pipeline(domain, configuration)
    }

    fun providesNewRelicRecorder(): Recorder {
        return NewRelicRecorder()
    }
}
