/*
 * Describes a sequence of break content starting at contextStartPosition; duration is nullable.
 */
package com.evtetec.dmp.rust

data class MediaXBreakContentSequenceInfo(
    val type: MediaXBreakContentType,
    val contextStartPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
)
