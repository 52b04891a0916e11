package com.evtetec.dmp

/**
 * Information about the in-band timed metadata of the content when available
 */
internal abstract class TimedMetadataInfo(open val startPosition: Long)
