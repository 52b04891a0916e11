/*
 * Lists the markets a purchase can come from, plus MOCK.
 */
package com.jalnovo.iap

public enum class MarketType {
    GOOGLE,
    AMAZON,
    MOCK
}
