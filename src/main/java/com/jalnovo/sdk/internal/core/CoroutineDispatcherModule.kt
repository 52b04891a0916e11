/*
 * Supplies Dispatchers.IO, the kotlinx pool meant for blocking I/O work.
 */
package com.jalnovo.sdk.internal.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public class CoroutineDispatcherModule {
    public fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
