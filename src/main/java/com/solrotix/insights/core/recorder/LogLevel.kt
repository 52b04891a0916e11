package com.solrotix.insights.core.recorder

/**
 * The recorder's log levels under the name the signpost callers import; [LogLevel2] declares them.
 */
typealias LogLevel = LogLevel2
