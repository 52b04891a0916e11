package com.jalvivik.iap

/**
 * How a plan switch is charged when one subscription replaces another.
 */
enum class ProrationMode {
    /** The switch takes effect at once. */
    IMMEDIATE
}

/**
 * The purchase service and the billing client name the proration mode under this name.
 */
typealias NielsenAppSdk = ProrationMode
