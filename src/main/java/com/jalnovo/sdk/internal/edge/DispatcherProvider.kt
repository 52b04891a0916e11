/*
 * Holds the dispatcher for I/O work; the private constructor leaves the shared instance, backed by
 * Dispatchers.IO, as the only one.
 */
package com.jalnovo.sdk.internal.edge

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider private constructor(
    val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private val Default: DispatcherProvider = DispatcherProvider(
            ioDispatcher = Dispatchers.IO,
        )

        internal val default: DispatcherProvider
            get() = Default
    }
}
