/*
 * Builds a coroutine exception handler that logs any uncaught coroutine exception at ERROR level
 * under the caller's tag through StaticLogger. It does not rethrow.
 */
package com.jalnovo.sdk.internal.coroutines

import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.logging.StaticLogger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

internal fun sdkCoroutineExceptionHandler(tag: String): CoroutineExceptionHandler {
    // Using CoroutineExceptionHandler as the element key lets the handler be added to a coroutine
    // context and found there by the coroutine machinery.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            StaticLogger.log(
                tag,
                "Uncaught coroutine exception",
                exception,
                LogLevel.ERROR,
                false
            )
        }
    }
}
