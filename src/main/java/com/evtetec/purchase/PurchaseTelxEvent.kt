/*
 * TelxEvent describing a purchase; each field is optional, and price defaults to 0.0.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseTelxEvent(
        val sku: String? = null,
        val currency: String? = null,
        val price: Double = 0.0,
        val date: String? = null,
        val variant: Variant? = null,
        val orderId: String? = null
) : TelxEvent
