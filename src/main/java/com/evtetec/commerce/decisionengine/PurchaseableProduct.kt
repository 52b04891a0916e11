package com.evtetec.commerce.decisionengine

import com.evtetec.commerce.screen.view.ScreenEvent

/**
 * The SKU that this event would buy; only a purchase event buys one, so every other event gives
 * null.
 */
fun ScreenEvent.purchaseableProduct(): String? = (this as? ScreenEvent.Purchase)?.sku
