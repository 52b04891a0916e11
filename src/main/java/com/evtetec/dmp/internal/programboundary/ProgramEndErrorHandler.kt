package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

import logcat.LogPriority
import logcat.logcat

/**
 * Error handler for program end detection.
 *
 * Logs the error of the AiringUpdate flow at error level; nothing is emitted or rethrown.
 */
internal class ProgramEndErrorHandler {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<AiringUpdate>,
        error: Throwable?,
    ) {
        // The collector only serves as the log tag; a null error logs an empty trace.
        collector.logcat(LogPriority.ERROR) { "Error in flow " + (error?.stackTraceToString() ?: "") }
    }
}
