package com.evtetec.insights.core.signpost

/**
 * Signpost Event Identifier.
 */
data class SignpostEventId(val name: String)
