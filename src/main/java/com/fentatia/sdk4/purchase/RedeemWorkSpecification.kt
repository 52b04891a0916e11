/*
 * Narrows a worker specification to receipt claims that resolve to an access status: subclasses
 * supply a redeem-purchase worker class, and the generic background worker class simply returns
 * it.
 */
package com.fentatia.sdk4.purchase

import com.fentatia.sdk4.internal.purchase.RedeemPurchaseWorker
import com.fentatia.sdk4.workmanager.BackgroundWorker
import com.fentatia.sdk4.workmanager.WorkerSpecification
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.ReceiptClaim
import kotlin.reflect.KClass

abstract class RedeemWorkSpecification<I : ReceiptClaim> : WorkerSpecification<I, AccessStatus> {

    abstract val workerClass: KClass<out RedeemPurchaseWorker<I>>

    override val backgroundWorkerClass: KClass<out BackgroundWorker<I, AccessStatus>>
        get() = workerClass
}
