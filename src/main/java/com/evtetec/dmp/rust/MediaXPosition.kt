/*
 * Holds two Long values, originPdt and seekableRangeEnd, compared by value.
 */
package com.evtetec.dmp.rust

public data class MediaXPosition(
    public val originPdt: Long,
    public val seekableRangeEnd: Long,
)
