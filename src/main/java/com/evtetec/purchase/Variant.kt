/*
 * Subscription plan kinds, each with a lowercase type string.
 */
package com.evtetec.purchase

enum class Variant(val type: String) {
    ANNUAL("annual"),
    MONTHLY("monthly")
}
