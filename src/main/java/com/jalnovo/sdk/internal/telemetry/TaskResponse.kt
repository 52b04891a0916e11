/*
 * Holds either a successful item or the Throwable that failed.
 */
package com.jalnovo.sdk.internal.telemetry

sealed class TaskResponse<T> {
    class Success<T>(val item: T) : TaskResponse<T>()
    class Failure<T>(val error: Throwable) : TaskResponse<T>()
}
