/*
 * Flattens an ErrorInfo into string attributes for non-fatal logging: its own fields, details of
 * its exception's direct cause and, when present, the load context at the time of error.
 */
package com.evtetec.dmp.internal.analytics

import android.media.MediaCodec
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.LoadContext

fun ErrorInfo.toLogAttributes(): Map<String, String> {
  val base = buildMap {
    put("errorCategory", category)
    put("errorCode", code.toString())
    put("errorCause", cause)
    put("errorFatal", fatal.toString())
    put("errorNative", native)
    put("errorTrace", trace)
    // Blank responses are left out rather than logged as empty values.
    response?.takeIf { it.isNotBlank() }?.let { put("errorResponse", it) }
    httpError?.uri?.let { put("errorRequestUri", it) }
    httpError?.responseCode?.let { put("errorHttpStatus", it.toString()) }
    adHocInstance?.let { put("adHocInstance", it.toString()) }
  }
  // The three maps use distinct keys, so merging them loses no entry.
  return base + errorCause() + load.toLogAttributes()
}

/**
 * Formats a [LoadContext] at the time of error. Keys use the "load." prefix.
 */
private fun LoadContext?.toLogAttributes(): Map<String, String> {
  if (this == null) return emptyMap()
  return mapOf(
    "load.suspended" to suspended.toString(),
    "load.timeOverSizeThresholds" to timeOverSizeThresholds.toString(),
    "load.minBufferMs" to minBufferMs.toString(),
    "load.maxBufferMs" to maxBufferMs.toString(),
    "load.playbackBufferMs" to playbackBufferMs.toString(),
    "load.playbackRebufferMs" to playbackRebufferMs.toString(),
    "load.maxBufferByteSize" to maxBufferByteSize.toString(),
  )
}

/**
 * Describes the direct cause of the error's exception, with codec details when it is a
 * [MediaCodec.CodecException].
 */
private fun ErrorInfo.errorCause(): Map<String, String> {
  // Only the exception's cause is described; with no exception or no cause no keys are added.
  val cause = exception?.cause ?: return emptyMap()
  val topFrame = cause.stackTrace.firstOrNull()
  return buildMap {
    // The full name is the fallback when it has no dot; java.io.IOException becomes IOException.
    put("errorCauseClass", cause::class.java.name.substringAfterLast('.', cause::class.java.name))
    topFrame?.let {
      put(
        "errorCauseTopFrame",
        "${it.className.substringAfterLast('.', it.className)}.${it.methodName}",
      )
    }
    if (cause is MediaCodec.CodecException) {
      put("codecDiagnosticInfo", cause.diagnosticInfo)
      put("codecTransient", cause.isTransient.toString())
      put("codecRecoverable", cause.isRecoverable.toString())
    }
  }
}
