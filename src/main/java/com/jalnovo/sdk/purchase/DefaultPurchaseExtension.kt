/*
 * Exposes redeem and restore as suspend calls that switch to the injected dispatcher, obtain a
 * ServiceTransaction from the provider on each call, and delegate to PurchaseManager inside
 * withDustSuspendResult, which receives that transaction, an API label and a Throwable created at
 * the call site.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.internal.purchase.PurchaseManager
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.withDustSuspendResult
import com.jalnovo.sdk.purchase.dss.DssPurchaseApi
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultPurchaseExtension @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    val manager: PurchaseManager,
    private val dispatcher: CoroutineDispatcher
) : PurchaseExtension, DssPurchaseApi {

    override suspend fun redeem(claim: ReceiptClaim): Result<AccessStatus> = withContext(dispatcher) {
        // Obtained on every call, and the same instance is handed to both the wrapper and the
        // manager.
        val transaction = transactionProvider.get()
        withDustSuspendResult(transaction, PURCHASE_API_REDEEM, Throwable()) {
            manager.redeem(transaction, claim)
        }
    }

    override suspend fun restore(claim: ReceiptClaim): Result<AccessStatus> = withContext(dispatcher) {
        val transaction = transactionProvider.get()
        withDustSuspendResult(transaction, PURCHASE_API_RESTORE, Throwable()) {
            manager.restore(transaction, claim)
        }
    }
}
