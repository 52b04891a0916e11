/*
 * Categories that a tracer checks against its enabled set to decide whether to trace.
 */
package com.jalnovo.sdk.trace

enum class TraceTag { Dictionary, GraphQl, Configuration, SdkInit }
