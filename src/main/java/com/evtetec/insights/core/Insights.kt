package com.evtetec.insights.core

import com.evtetec.insights.core.pipeline.Configuration
import com.evtetec.insights.core.pipeline.Domain
import com.evtetec.insights.core.pipeline.Pipeline

/** Provides access to all pipelines available to recorders. */
object Insights {

    /** One pipeline for each domain enables segmentation for customizing recorders and/or severity. */
    private val pipelines: MutableMap<Domain, Pipeline> = mutableMapOf()

    /**
     * Pulls an existing pipeline or creates a new one with the given [configuration].
     */
    fun pipeline(domain: Domain, configuration: Configuration): Pipeline {

        val requestedPipeline = pipelines[domain]
        // A pipeline that already exists for the domain is reused, so recorders registered earlier
        // for that domain are replaced rather than added to.
        val pipeline = when (requestedPipeline != null) {
            true -> requestedPipeline
            else -> Pipeline().also { pipelines[domain] = it }
        }

        // The configuration is reapplied even to an existing pipeline, so the latest call for a
        // domain wins.
        pipeline.configuration(configuration)
        return pipeline
    }

    /**
     * Pulls an existing pipeline or creates a new one with the default configuration.
     */
    fun pipeline(domain: Domain) = pipelines[domain] ?: Pipeline().also { pipelines[domain] = it }
}
