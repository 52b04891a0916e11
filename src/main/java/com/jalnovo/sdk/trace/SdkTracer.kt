/*
 * Runs a plain or suspending block inside a tagged, labelled trace section and returns its result.
 */
package com.jalnovo.sdk.trace

interface SdkTracer {
    suspend fun <T> suspendTraceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: suspend () -> T
    ): T

    fun <T> traceSection(traceTag: TraceTag, label: TraceLabel, block: () -> T): T
}
