/*
 * Describes a break sequence: its type, start position in its context, optional duration, and
 * whether it has an end.
 */
package com.evtetec.dmp

data class BreakContentSequenceInfo(
        val type: BreakContentType,
        val contextStartPosition: Long,
        val duration: Long?,
        val hasEnd: Boolean
)
