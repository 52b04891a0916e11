/*
 * Runs redeem work for CalvetraRedeemClaim through the generic RedeemPurchaseWorker flow, with its
 * data persistence supplied by field injection from the Calvetra plugin component.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import com.fentatia.sdk4.internal.purchase.RedeemPurchaseWorker
import com.fentatia.sdk4.purchase.calvetra.CalvetraPurchasePlugin
import com.fentatia.sdk4.purchase.calvetra.CalvetraRedeemClaim
import javax.inject.Inject

internal class CalvetraRedeemPurchaseWorker : RedeemPurchaseWorker<CalvetraRedeemClaim>() {
    @Inject
    lateinit var redeemDataPersistence: CalvetraRedeemWorkDataPersistence

    override val outputPersistence: CalvetraRedeemWorkDataPersistence = redeemDataPersistence
    override val inputPersistence: CalvetraRedeemWorkDataPersistence = redeemDataPersistence

    override fun injectDependencies() {
        CalvetraPurchasePlugin.component?.inject(this)
    }
}
