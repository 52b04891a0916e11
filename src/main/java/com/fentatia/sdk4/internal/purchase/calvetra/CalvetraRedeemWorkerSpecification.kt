/*
 * Binds redeem work to WorkerSpecification, with claims going in and AccessStatus coming out, both
 * handled by the one injected CalvetraRedeemWorkDataPersistence and run by
 * CalvetraRedeemPurchaseWorker.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import com.jalnovo.sdk.purchase.AccessStatus
import com.fentatia.sdk4.purchase.calvetra.CalvetraRedeemClaim
import com.fentatia.sdk4.workmanager.WorkerSpecification
import javax.inject.Inject

internal class CalvetraRedeemWorkerSpecification @Inject constructor(
    restoreDataPersistence: CalvetraRedeemWorkDataPersistence
): WorkerSpecification<CalvetraRedeemClaim, AccessStatus> {
    override val workInputPersistence: CalvetraRedeemWorkDataPersistence = restoreDataPersistence
    override val workOutputPersistence: CalvetraRedeemWorkDataPersistence = restoreDataPersistence
    override val backgroundWorkerClass = CalvetraRedeemPurchaseWorker::class
    /**
     * Differs from the tag of the restore specification, so redeem and restore work never share a
     * tag.
     */
    override val tag: String = "calvetraRedeemPurchase"
}
