package com.solrotix.watchespn.sdk

/**
 * Provider for identifying "Deportes" content.
 */
interface DeportesContentProvider {
    /**
     * Returns a predicate for Airing items.
     */
    fun isDeportesAiring(): (Airing) -> Boolean

    /**
     * Returns a predicate for VOD items.
     */
    fun isDeportesVod(): (VOD) -> Boolean
}
