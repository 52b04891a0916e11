/*
 * Runs restore work for CalvetraRestoreClaim through the generic RestorePurchaseWorker flow, with
 * its data persistence supplied by field injection from the Calvetra plugin component.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import com.fentatia.sdk4.internal.purchase.RestorePurchaseWorker
import com.fentatia.sdk4.purchase.calvetra.CalvetraPurchasePlugin
import com.fentatia.sdk4.purchase.calvetra.CalvetraRestoreClaim
import javax.inject.Inject

internal class CalvetraRestorePurchaseWorker : RestorePurchaseWorker<CalvetraRestoreClaim>() {
    @Inject
    lateinit var restoreDataPersistence: CalvetraRestoreWorkDataPersistence

    override val outputPersistence: CalvetraRestoreWorkDataPersistence = restoreDataPersistence
    override val inputPersistence: CalvetraRestoreWorkDataPersistence = restoreDataPersistence

    override fun injectDependencies() {
        CalvetraPurchasePlugin.component?.inject(this)
    }
}
