package com.evtetec.dmp

/**
 * The different possible results of a seek.
 */
enum class SeekResult {
    /** The seek was successfully applied. */
    Applied,
    /** The seek request was deferred. */
    Deferred,
    /** The seek request was blocked. */
    Blocked,
}
