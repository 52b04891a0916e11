package com.jalnovo.sdk.purchase.dss.models

import com.jalnovo.sdk.purchase.ReceiptClaimBody

/**
 * The body of a claim sent to the purchase service: the receipts of one store.
 */
abstract class DssReceiptClaimBody : ReceiptClaimBody
