/*
 * Marker type for the claim body that executeRetry passes to each request.
 */
package com.jalnovo.sdk.purchase

public interface ReceiptClaimBody
