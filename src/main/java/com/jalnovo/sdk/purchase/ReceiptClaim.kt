/*
 * A claim names its store and carries the body that is sent.
 */
package com.jalnovo.sdk.purchase

import androidx.annotation.Keep

@Keep
public interface ReceiptClaim {

    public val store: String

    public val claimBody: ReceiptClaimBody
}
