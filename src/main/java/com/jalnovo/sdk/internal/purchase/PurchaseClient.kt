/*
 * Declares the purchase network operations: reading the retry policy, and redeeming or restoring a
 * receipt claim with URL tokens to get an activation result.
 */
package com.jalnovo.sdk.internal.purchase

import com.jalnovo.sdk.internal.configuration.RetryPolicy
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.purchase.PurchaseActivationResult
import com.jalnovo.sdk.purchase.ReceiptClaimBody

interface PurchaseClient {
    suspend fun getRetryPolicy(transaction: ServiceTransaction): RetryPolicy
    suspend fun redeem(transaction: ServiceTransaction, tokenMap: Map<String, String>, payload: ReceiptClaimBody): PurchaseActivationResult
    suspend fun restore(transaction: ServiceTransaction, tokenMap: Map<String, String>, payload: ReceiptClaimBody): PurchaseActivationResult
}
