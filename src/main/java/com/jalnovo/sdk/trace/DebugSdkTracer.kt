/*
 * Wraps a block in platform trace sections only when its tag is in the enabled set, and otherwise
 * just runs it; the suspending variant uses async sections because a coroutine may resume on
 * another thread.
 */
package com.jalnovo.sdk.trace

import android.os.Trace
import kotlin.random.Random

class DebugSdkTracer(private val traceTags: Set<TraceTag>) : SdkTracer {
    override suspend fun <T> suspendTraceSection(
        traceTag: TraceTag,
        label: TraceLabel,
        block: suspend () -> T
    ): T = if (traceTags.contains(traceTag)) {
        // A random cookie pairs the begin and end of this call, so overlapping sections with the
        // same label can usually be told apart.
        Random.nextInt().let { cookie ->
            try {
                androidx.tracing.Trace.beginAsyncSection(label.toString(), cookie)
                block()
            } finally {
                androidx.tracing.Trace.endAsyncSection(label.toString(), cookie)
            }
        }
    } else {
        block()
    }

    override fun <T> traceSection(traceTag: TraceTag, label: TraceLabel, block: () -> T): T =
        if (traceTags.contains(traceTag)) {
            try {
                androidx.tracing.Trace.beginSection(label.toString())
                block()
            } finally {
                Trace.endSection()
            }
        } else {
            block()
        }
}
