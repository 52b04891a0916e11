/*
 * Holds one break-item action, described only by its type string.
 */
package com.evtetec.dmp.rust

data class MediaXBreakContentActionInfo(
    val type: String,
)
