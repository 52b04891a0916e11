/*
 * Wraps a tracer's section calls so each section is bracketed by debug log entries on the given
 * transaction, in both suspending and blocking forms. The end entry is written in a finally block,
 * so it still appears when the block throws.
 */
package com.jalnovo.sdk.internal.trace

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceLabel

suspend fun <T> SdkTracer.suspendTraceSectionWithLog(transaction: ServiceTransaction, label: TraceLabel, block: suspend () -> T): T {
    transaction.d(this, "traceSectionStart", "traceTag: ${label.traceTag}, label: $label", false)
    try {
        // The label's traceTag serves as the section tag, and the whole label is forwarded beside
        // it.
        return suspendTraceSection(label.traceTag, label, block)
    } finally {
        transaction.d(this, "traceSectionEnd", "traceTag: ${label.traceTag}, label: $label", false)
    }
}
fun <T> SdkTracer.traceSectionWithLog(transaction: ServiceTransaction, label: TraceLabel, block: () -> T): T {
    transaction.d(this, "traceSectionStart", "traceTag: ${label.traceTag}, label: $label}", false)
    try {
        return traceSection(label.traceTag, label, block)
    } finally {
        transaction.d(this, "traceSectionEnd", "traceTag: ${label.traceTag}, label: $label", false)
    }
}
