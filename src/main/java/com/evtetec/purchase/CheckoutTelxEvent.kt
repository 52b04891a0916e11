/*
 * A TelxEvent for checkout; all fields are optional and price defaults to 0.0.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class CheckoutTelxEvent(val sku: String? = null, val currency: String? = null, val price: Double = 0.0, val variant: Variant? = null) : TelxEvent
