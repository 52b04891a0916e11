/*
 * Pairs a watermark string with the start position it hands to its timed-metadata parent.
 */
package com.evtetec.dmp

data class NielsenId3FrameInfo(override val startPosition: Long, val watermark: String): TimedMetadataInfo(startPosition)
