/*
 * TelxEvent carrying a paywall visit count and a set of products.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseFullScreenStoryEvent(
        val paywallVisits: Int,
        val products: Set<Product>
) : TelxEvent
