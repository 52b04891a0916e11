package com.fentatia.sdk4.subscription

/**
 * One entitlement that a product gives, by its name (the name that content lists as a package).
 */
data class ProductEntitlement(val name: String)
