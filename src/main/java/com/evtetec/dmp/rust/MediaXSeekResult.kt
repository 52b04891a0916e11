/*
 * Three outcomes for a seek: applied, deferred or blocked.
 */
package com.evtetec.dmp.rust

public enum class MediaXSeekResult {
    Applied,
    Deferred,
    Blocked,
}
