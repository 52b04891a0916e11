package com.evtetec.insights.core.signpost

/**
 * Signpost Identifier.
 */
data class SignpostId(val name: String)
