package com.jalnovo.sdk.pqoe

/**
 * Two clocks with different units: now() is wall time in milliseconds, monotonicTimestamp() is in
 * seconds as an Int.
 */
interface ITimeProvider {
    /**
     * current time as epoc timestamp @in ms
     */
    fun now(): Long

    /**
     * current monotonic timestamp @in secods
     */
    fun monotonicTimestamp(): Int
}
