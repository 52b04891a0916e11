/*
 * Supplies the common headers by running the given function on the injected dispatcher, suspending
 * the caller until the map is built.
 */
package com.jalnovo.sdk.internal.edge

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultCommonHeadersProvider(
    private val dispatcher: CoroutineDispatcher,
    private val provideCommonHeaders: () -> Map<String, String>
) :
    ICommonHeadersProvider {

    override suspend fun getCommonHeaders(): Map<String, String> {
        return withContext(dispatcher) { provideCommonHeaders.invoke() }
    }

}
