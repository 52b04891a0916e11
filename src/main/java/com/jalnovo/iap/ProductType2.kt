/*
 * Kinds of purchased product: entitled, subscription, or UNKNOWN.
 */
package com.jalnovo.iap

public enum class ProductType2 {
    ENTITLED,
    SUBSCRIPTION,
    UNKNOWN
}
