/*
 * Declares redeem and restore for a receipt claim within a service transaction, each returning an
 * access status.
 */
package com.jalnovo.sdk.internal.purchase

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.ReceiptClaim

interface PurchaseManager {
    suspend fun redeem(transaction: ServiceTransaction, claim: ReceiptClaim): AccessStatus
    suspend fun restore(transaction: ServiceTransaction, claim: ReceiptClaim): AccessStatus
}
