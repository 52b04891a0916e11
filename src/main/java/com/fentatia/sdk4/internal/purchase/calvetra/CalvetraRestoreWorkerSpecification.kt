/*
 * Binds restore work to WorkerSpecification, with claims going in and AccessStatus coming out,
 * both handled by the one injected CalvetraRestoreWorkDataPersistence and run by
 * CalvetraRestorePurchaseWorker.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import com.jalnovo.sdk.purchase.AccessStatus
import com.fentatia.sdk4.purchase.calvetra.CalvetraRestoreClaim
import com.fentatia.sdk4.workmanager.WorkerSpecification
import javax.inject.Inject

internal class CalvetraRestoreWorkerSpecification @Inject constructor(
    restoreDataPersistence: CalvetraRestoreWorkDataPersistence
): WorkerSpecification<CalvetraRestoreClaim, AccessStatus> {
    override val workInputPersistence: CalvetraRestoreWorkDataPersistence = restoreDataPersistence
    override val workOutputPersistence: CalvetraRestoreWorkDataPersistence = restoreDataPersistence
    override val backgroundWorkerClass = CalvetraRestorePurchaseWorker::class
    /**
     * Differs from the tag of the redeem specification, so restore and redeem work never share a
     * tag.
     */
    override val tag: String = "calvetraRestorePurchase"
}
