package com.evtetec.identity.core

/**
 * Represents an entitlement as returned from the Identity provider.
 */
interface Entitlement<out T> {
    /**
     * The identifier type is covariant, so an entitlement of a subtype can stand in for one of a
     * wider type.
     */
    val id: T
}
