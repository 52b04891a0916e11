package com.evtetec.insights.core.recorder

/**
 * Default Event containing custom attributes.
 */
open class DefaultEvent(name: String, severity: Severity = Severity.ASSERT, val attributes: Map<String, Any> = mutableMapOf()) : Event(name, severity)
