/*
 * Runs each Flex execution on the injected dispatcher. Every call takes a new ServiceTransaction
 * from the provider and hands it, with the options, to FlexManager. The call is wrapped in
 * withDustSuspendResult under the EXECUTE name, and a Throwable is created at the call site.
 */
package com.jalnovo.sdk.flex

import com.jalnovo.sdk.internal.flex.FlexManager
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.withDustSuspendResult
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultFlexApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val manager: FlexManager,
    private val dispatcher: @JvmSuppressWildcards CoroutineDispatcher
) : FlexApi {
    override suspend fun execute(flexOptions: FlexOptions): Result<ExecutionResponse> = withContext(dispatcher) {
        val transaction = transactionProvider.get()
        withDustSuspendResult(transaction, EXECUTE, Throwable()) {
            manager.execute(transaction, flexOptions)
        }
    }
}
