/*
 * Applies a timeout to the flow and rethrows any upstream exception as the given throwable,
 * including the timeout's own exception.
 */
package com.evtetec.dmp.internal.util

import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.timeout

@OptIn(FlowPreview::class)
internal fun <T> Flow<T>.withTimeoutOrThrow(timeout: Duration, throwable: Throwable): Flow<T> =
    timeout(timeout).catch { throw throwable }
