package com.solrotix.watchespn.sdk

/**
 * Default implementation of DeportesContentProvider that treats all content as non-Deportes.
 */
class DefaultDeportesContentProvider : DeportesContentProvider {
    /**
     * Each call returns a predicate that ignores its argument, so every Airing is rejected.
     */
    override fun isDeportesAiring(): (Airing) -> Boolean = { false }
    /**
     * Same rule for VOD items: the predicate always yields false.
     */
    override fun isDeportesVod(): (VOD) -> Boolean = { false }
}
