package com.jalnovo.sdk.purchase.dss

import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.ReceiptClaim

/**
 * The purchase plugin's API: store receipts (see the claim bodies in [com.jalnovo.sdk.purchase.dss.models])
 * redeemed or restored with the purchase service, which answers with the access they give.
 */
interface DssPurchaseApi : PluginApi {

    suspend fun redeem(claim: ReceiptClaim): Result<AccessStatus>

    suspend fun restore(claim: ReceiptClaim): Result<AccessStatus>
}
