/*
 * Pairs an originPdt value with the end of the seekable range.
 */
package com.evtetec.dmp

data class Position(
        val originPdt: Long,
        val seekableRangeEnd: Long
)
