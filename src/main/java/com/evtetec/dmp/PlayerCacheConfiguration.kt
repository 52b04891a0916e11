/*
 * Holds a limit on concurrent players and an availability timeout in milliseconds.
 */
package com.evtetec.dmp

data class PlayerCacheConfiguration(
    val maxConcurrentPlayers: Int,
    val availabilityTimeoutMs: Long
)
