/*
 * Immutable log message with a severity, rendered as "SEVERITY: message" for output.
 */
package com.evtetec.insights.core.recorder

/**
 * Log message.
 */
data class Message(val message: String, val severity: Severity = Severity.ASSERT) {

    val outputString: String
        get() = "${severity.name}: $message"
}
