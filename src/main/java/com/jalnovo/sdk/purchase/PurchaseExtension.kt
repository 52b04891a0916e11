/*
 * Declares suspending redeem and restore of a receipt claim, each returning a Result.
 */
package com.jalnovo.sdk.purchase

public interface PurchaseExtension {

    public suspend fun redeem(
        claim: ReceiptClaim
    ): Result<AccessStatus>

    public suspend fun restore(
        claim: ReceiptClaim
    ): Result<AccessStatus>
}
