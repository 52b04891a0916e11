package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 *  The params for a generic product event
*/
data class ProductTelxEvent(
    val sku: String? = null,
    val currency: String? = null,
    val price: Double = 0.0,
    val variant: Variant? = null
) : TelxEvent
