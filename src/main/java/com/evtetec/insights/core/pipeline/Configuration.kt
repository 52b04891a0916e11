package com.evtetec.insights.core.pipeline

import com.evtetec.insights.core.recorder.Recorder
import com.evtetec.insights.core.recorder.Severity

/**
 * For a particular instance of the pipeline, this describes which enabled recorders will be used,
 * the default severity, and, if desired, specific severity settings for Events, Messages, and Signposts
 * with the appropriate Flow ID.
 *
 */
data class Configuration(
    val recorders: List<Recorder>,
    val defaultSeverity: Severity = Severity.VERBOSE,
    val flowSeverities: Map<String, Severity> = emptyMap()
)
