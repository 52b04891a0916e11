package com.evtetec.insights.core.pipeline

/** Metadata about the module, feature, or functionality that is instrumented through Insights. */
data class Domain(val name: String)
