/*
 * Serves CustomerServiceApi by passing support code creation to CustomerServiceManager, wrapped in
 * the telemetry helper under the CREATE_SUPPORT_CODE name.
 */
package com.jalnovo.sdk.customerservice

import com.jalnovo.sdk.internal.customerservice.CustomerServiceManager
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.withDustSuspendResult
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultCustomerServiceApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val manager: CustomerServiceManager,
    private val dispatcher: @JvmSuppressWildcards CoroutineDispatcher
) : CustomerServiceApi {

    /**
     * Runs on the injected dispatcher, under a new transaction that the telemetry wrapper and the
     * manager share.
     */
    override suspend fun createSupportCode(): Result<String> = withContext(dispatcher) {
        val transaction = transactionProvider.get()
        // The Throwable is made here, at the call site, so it captures this call's stack before
        // being handed to the wrapper with the transaction.
        withDustSuspendResult(transaction, CREATE_SUPPORT_CODE, Throwable()) {
            manager.createSupportCode(transaction)
        }
    }
}
