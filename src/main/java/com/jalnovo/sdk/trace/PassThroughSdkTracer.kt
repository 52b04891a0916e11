/*
 * Runs each block directly and returns its result, ignoring tag and label, so no trace section is
 * ever recorded.
 */
package com.jalnovo.sdk.trace

class PassThroughSdkTracer : SdkTracer {
    override suspend fun <T> suspendTraceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: suspend () -> T
    ): T = block()

    override fun <T> traceSection(traceTag: TraceTag, label: TraceLabel, block: () -> T): T =
        block()
}
