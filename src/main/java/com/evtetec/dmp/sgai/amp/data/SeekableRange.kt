/*
 * Holds a lower and an upper position in milliseconds as two Long values.
 */
package com.evtetec.dmp.sgai.amp.data

data class SeekableRange(
    val minPositionMs: Long,
    val maxPositionMs: Long,
)
