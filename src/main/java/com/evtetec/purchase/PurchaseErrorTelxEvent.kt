package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * Error message received from purchase
 */
data class PurchaseErrorTelxEvent(
    val errorMessage: String?,
) : TelxEvent
