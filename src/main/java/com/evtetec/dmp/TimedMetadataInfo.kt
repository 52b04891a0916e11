package com.evtetec.dmp

/**
 * Information about the in-band timed metadata of the content when available
 */
abstract class TimedMetadataInfo(open val startPosition: Long)
