package com.fentatia.sdk4.internal.purchase

import com.fentatia.sdk4.workmanager.BackgroundWorker
import com.jalnovo.sdk.internal.purchase.PurchaseManager
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.ReceiptClaim
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

/**
 * Background worker that restores a stored receipt claim with the purchase service. Subclasses are
 * created by reflection and inject their fields in [injectDependencies], which runs on creation so
 * that their persistence fields are set before they are read. A temporary access is not a success,
 * so the job is retried as its retry policy allows.
 */
abstract class RestorePurchaseWorker<INPUT : ReceiptClaim> : BackgroundWorker<INPUT, AccessStatus> {

    @Inject
    lateinit var purchaseManager: PurchaseManager

    @Inject
    lateinit var transactionProvider: Provider<ServiceTransaction>

    init {
        injectDependencies()
    }

    abstract fun injectDependencies()

    override fun performWork(attempt: Int, input: INPUT?): AccessStatus = runBlocking {
        purchaseManager.restore(transactionProvider.get(), requireNotNull(input) { "No restore claim is stored for this job" })
    }

    override fun isSuccess(result: AccessStatus): Boolean = !result.isTemporary
}
