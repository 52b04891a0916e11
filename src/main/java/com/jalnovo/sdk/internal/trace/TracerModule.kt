/*
 * Debug mode yields a DebugSdkTracer built from the given tags; otherwise a PassThroughSdkTracer
 * is returned and the tags go unused.
 */
package com.jalnovo.sdk.internal.trace

import com.jalnovo.sdk.trace.DebugSdkTracer
import com.jalnovo.sdk.trace.PassThroughSdkTracer
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceTag

class TracerModule {
    fun provideSdkTracer(
        debugMode: Boolean,
        traceTags: Set<TraceTag>
    ): SdkTracer =
        if (debugMode) DebugSdkTracer(traceTags) else PassThroughSdkTracer()
}
