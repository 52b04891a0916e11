/*
 * Groups two state flags with buffer duration limits and a byte size cap.
 */
package com.evtetec.dmp

data class LoadContext(
    val suspended: Boolean,
    val timeOverSizeThresholds: Boolean,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val playbackBufferMs: Int,
    val playbackRebufferMs: Int,
    val maxBufferByteSize: Int
)
