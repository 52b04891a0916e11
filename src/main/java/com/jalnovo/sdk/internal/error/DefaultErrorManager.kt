package com.jalnovo.sdk.internal.error

/**
 * Error codes that are grouped here as meaning a price order is unavailable.
 */
internal val PRICE_ORDER_UNAVAILABLE_CODES = listOf(
    "price.order.106",
    "price.order.107",
    "price.order.108",
    "price.order.109",
    "price.order.114",
    "price.order.115"
)
